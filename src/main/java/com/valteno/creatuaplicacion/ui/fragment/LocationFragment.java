/*
 * Shows the company's location on a MapView above an info panel with the address and opening
 * hours, driven by LocationPresenter. onCreateView builds the presenter with a Geocoder-backed
 * lookup, initializes it and then creates the MapView. The MapView's lifecycle callbacks are
 * forwarded from the fragment's own. When the presenter asks for loadGoogleMap, the map arrives
 * asynchronously and onMapReady hands the platform level and screen height back to the presenter.
 * The presenter then calls moveCamera, configureGoogleMapSettings, drawMarkerOnMap and the resize
 * methods. The map field stays null until that callback, so those map methods only work after it.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationFragment extends AbsLocationFragment
    implements LocationPresenter.MVPView, LocationPresenter.Navigator {

  @Bind(R.id.location_rootView) View rootView;
  @Bind(R.id.location_mapView) MapView mapView;
  @Bind(R.id.location_tv_address) TextView tvAddress;
  @Bind(R.id.location_tv_timetable) TextView tvTimetable;
  @Bind(R.id.location_lyt_info) LinearLayout lytInfo;
  /**
   * Null until getMapAsync delivers the map; moveCamera, configureGoogleMapSettings and
   * drawMarkerOnMap dereference it.
   */
  GoogleMap map;
  ShowError showError;

  UserRepository userRepository;
  LocationPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // rootView is bound by the super call above, and the snackbar attaches to it.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
    presenter = new LocationPresenter(getContext(), userRepository, new AndroidGeocoder(new Geocoder(getContext())));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    // A MapView must receive the host's lifecycle calls, starting with onCreate and the saved
    // state. The overrides below forward onResume, onPause, onDestroy and onLowMemory.
    mapView.onCreate(savedInstanceState);
    return v;
  }

  @Override public void onResume() {
    super.onResume();
    // The presenter is resumed before the map view, and on pause and destroy it is likewise
    // notified before the map view.
    presenter.resume();
    mapView.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
    mapView.onPause();
  }
  
  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
    mapView.onDestroy();
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_location;
  }

  //*********************************************************************************************
  //  UI INTERACTION
  //*********************************************************************************************
  @OnClick(R.id.location_lyt_info)
  public void onClickInfo(View view) {
    presenter.onInfoLayoutClicked();
  }

  //*********************************************************************************************
  //  MVPView
  //*********************************************************************************************

  @Override
  public void showError(String message) {
    showError.showError(message);
  }

  @Override
  public void loadGoogleMap() {
    mapView.getMapAsync(new OnMapReadyCallback() {
      @Override
      public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        int sdkInt = Build.VERSION.SDK_INT;
        // The map is stored before the presenter is told it is ready, because the presenter's
        // follow-up calls use it.
        presenter.onMapReady(sdkInt, UIUtils.getScreenHeight(getContext()));
      }
    });
  }

  @Override public void moveCamera(double latitude, double longitude, float zoomLevel) {
    LatLng mapCenter = new LatLng(latitude, longitude);
    // Tilt and bearing are both 0, so the camera looks straight down with north up, centered on
    // the given point at zoomLevel.
    map.moveCamera(CameraUpdateFactory.newCameraPosition(
        new CameraPosition(mapCenter, zoomLevel, 0, 0)));
  }

  @Override
  public void configureGoogleMapSettings() {
    map.getUiSettings().setZoomControlsEnabled(true);
    map.getUiSettings().setAllGesturesEnabled(true);
    map.getUiSettings().setMyLocationButtonEnabled(true);

    // setMyLocationEnabled throws SecurityException when location permission is missing. The
    // exception goes to the presenter, and setup continues, so the listeners below are still
    // installed.
    try {
      map.setMyLocationEnabled(true);
    } catch (SecurityException exception) {
      presenter.onSecurityExceptionConfiguringMaps(exception);
    }

    // The info-window close and click listeners are set to do nothing.
    map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
      @Override public void onInfoWindowClose(Marker marker) {}
    });

    map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
      @Override public void onInfoWindowClick(Marker marker) {}
    });

    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker handling, so the camera centers on the
        // marker and its info window opens.
        return false;
      }
    });
  }

  @Override
  public void drawMarkerOnMap(double latitude, double longitude, String title, String snippet, String hexaColor) {
    MarkerOptions markerOptions = MapUtils.generateMarkerForCoordinates(latitude, longitude, title, snippet, hexaColor);
    Marker marker = map.addMarker(markerOptions);
    // The info window is opened right away, so the title and snippet show without a tap.
    marker.showInfoWindow();
  }

  @Override
  public void resizeMapView(int height) {
    // Heights change only when the root is a FrameLayout. With any other root the call is ignored
    // and the inflated heights stay.
    if (rootView instanceof FrameLayout) {
      ViewGroup.LayoutParams linearParams = mapView.getLayoutParams();
      linearParams.height = height;
      mapView.setLayoutParams(linearParams);
    }
  }

  @Override
  public void resizeBottomLayout(int height) {
    if (rootView instanceof FrameLayout) {
      // The existing layout params are changed and set back, so the other layout values stay as
      // inflated.
      ViewGroup.LayoutParams linearParams = lytInfo.getLayoutParams();
      linearParams.height = height;
      lytInfo.setLayoutParams(linearParams);
    }
  }

  @Override
  public void showCompanyInfo(String title, String address) {
    // The address is formatted into the location_address string resource; the title is not shown
    // here.
    tvAddress.setText(getActivity().getString(R.string.location_address, address));
  }

  @Override public void showAddressNotAvailable() {
    tvAddress.setText(R.string.address_not_available);
  }

  @Override public void showCompanySchedule(Schedule schedule) {
      // One schedule fills the one-argument template, and showCompanySchedules uses the
      // two-argument template for a start and end pair.
      tvTimetable.setText(getString(R.string.opening_timetable_1, schedule.getDaySchedule()));
  }

  @Override public void showNoSchedulesAvailable() {
    tvTimetable.setText(R.string.schedule_not_available);
  }

  @Override public void showCompanySchedules(Schedule scheduleInit, Schedule scheduleEnd) {
    tvTimetable.setText(
        getString(R.string.opening_timetable_2, scheduleInit.getDaySchedule(), scheduleEnd.getDaySchedule()));
  }

  @Override
  public void launchNavigationIntent(double latitude, double longitude) {
    // The destination is passed as a LatLng built from the two doubles, with null as the second
    // argument.
    ActivityHelper.launchNavigationIntent(getActivity(), null, new LatLng(latitude, longitude));
  }

}
