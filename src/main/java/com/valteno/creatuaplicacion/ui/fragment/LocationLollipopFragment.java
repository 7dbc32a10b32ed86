/*
 * Location screen that places LocationMapFragment into its root container and shows an address box
 * that slides up from the bottom. onCreateView builds and initializes LocationLollipopPresenter,
 * which calls attachMapFragment to add the map. The map's marker and info-window events go to the
 * presenter through a listener. The presenter then decides when to fill, show or hide the box, and
 * each slide covers one screen height over ANIM_DURATION_MS.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationLollipopPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class LocationLollipopFragment extends BaseFragment
    implements LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator {

  /**
   * Shared by the slide-in and slide-out animations: at a 1920 screen height the box moves about
   * 2.1 units per millisecond, at a linear rate.
   */
  private static final long ANIM_DURATION_MS = 900;
  @Bind(R.id.location_tv_name) TextView tvName;
  @Bind(R.id.location_tv_address) TextView tvAddress;
  @Bind(R.id.location_lyt_address) View lytAddress;
  LocationMapFragment mapFragment;
  TranslateAnimation inAnimation;
  TranslateAnimation outAnimation;

  UserRepository userRepository;
  LocationLollipopPresenter presenter;

  @OnClick(R.id.location_btn_navigate)
  public void onClickNavigate(View view) {
    presenter.onNavigateClicked();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
    presenter = new LocationLollipopPresenter(getContext(), userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Any slide still running on the address box is cleared. This only happens when at least one
    // of the animations has been created.
    if (inAnimation != null) {
      lytAddress.clearAnimation();
    }
    if (outAnimation != null) {
      lytAddress.clearAnimation();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_location_lollipop;
  }

  @Override
  public void attachMapFragment() {
    mapFragment = LocationMapFragment.newInstance();
    mapFragment.setListener(new LocationMapFragment.Listener() {
      @Override public void onMarkerClicked(Marker marker) {
        // isShown is true only while the box and all its ancestors are visible and attached, and
        // the presenter uses it as whether the box is open.
        boolean isInfoWindowOpen = lytAddress.isShown();
        presenter.onMarkerClicked(isInfoWindowOpen);
      }

      @Override public void onInfoWindowClosed() {
        presenter.onMarkerClosed();
      }

      @Override public void onMarkerInfoWindowClicked(Marker marker) {
        presenter.onMarkerInfoWindowClicked(marker);
      }

      @Override public void onCompanyInfoReceived(String title, String address) {
        presenter.onCompanyInfoReceived(title, address);
      }
    });
    // The map fragment is added only when the host is an AppCompatActivity; otherwise the listener
    // is set but the map is never shown.
    if (getActivity() instanceof AppCompatActivity) {
      FragmentTransaction ft =
          getActivity().getSupportFragmentManager().beginTransaction();
      // replace removes whatever fragment is in the root container, and the class name tag lets
      // the map fragment be found later.
      ft.replace(R.id.location_lollipop_rootView, mapFragment, LocationMapFragment.class.getCanonicalName());
      ft.commit();
    }
  }

  @Override
  public void showAddressBox() {
    int screenHeightInPixels = UIUtils.getScreenHeight(getContext());
    // Starts the box one screen height below its laid-out place and ends at offset 0. For a screen
    // height of 1920, it moves from y 1920 to 0.
    inAnimation = new TranslateAnimation(0, 0, screenHeightInPixels, 0);
    inAnimation.setDuration(ANIM_DURATION_MS);
    // Fill-after keeps the box at its final offset once the slide ends.
    inAnimation.setFillAfter(true);
    inAnimation.setFillEnabled(true);
    inAnimation.setInterpolator(new LinearInterpolator());
    lytAddress.startAnimation(inAnimation);
    // The box becomes visible as soon as the slide starts, so isShown turns true at once.
    lytAddress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAddressBox() {
    int screenHeightInPixels = UIUtils.getScreenHeight(getContext());
    // Mirrors the slide-in, moving from offset 0 down by one screen height.
    outAnimation = new TranslateAnimation(0, 0, 0, screenHeightInPixels);
    outAnimation.setDuration(ANIM_DURATION_MS);
    outAnimation.setFillAfter(true);
    outAnimation.setFillEnabled(true);
    outAnimation.setInterpolator(new LinearInterpolator());
    outAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {}
      @Override public void onAnimationEnd(Animation animation) {
        // The box is hidden only at the end, so isShown stays true during the whole slide-out, and
        // a marker click then still reports the box as open.
        lytAddress.setVisibility(View.INVISIBLE);
      }
      @Override public void onAnimationRepeat(Animation animation) {}
    });
    lytAddress.startAnimation(outAnimation);
  }

  @Override
  public void fillAddressBox(String title, String address) {
    tvName.setText(title);
    tvAddress.setText(address);
  }

  @Override
  public void notifyCompanyInfo(Company company) {
    // Company info can arrive after the fragment has left its activity. getString needs an
    // attached fragment, so nothing is updated then.
    if (isAdded()) {
      String address = company.getAddress();
      // A null or empty address shows the not-available text instead of a formatted empty address.
      if (address != null && !address.isEmpty()) {
        tvAddress.setText(getString(R.string.location_address, address));
      } else {
        tvAddress.setText(getString(R.string.address_not_available));
      }
      tvName.setText(company.getName());
    }
  }

  @Override
  public void launchNavigationIntent(double latitude, double longitude) {
    // The context and a LatLng of the target are passed on, with null as the second argument.
    ActivityHelper.launchNavigationIntent(getContext(), null, new LatLng(latitude, longitude));
  }
}
