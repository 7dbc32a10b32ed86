/*
 * Lets the user send a code and a points value to redeem through ExchangePointsPresenter. onCreate
 * builds the snackbars and repositories, then builds the presenter with a resource locator, an app
 * id source and a colour resolver. It registers itself as view and navigator and initializes the
 * presenter. Tapping send reads both fields into an ExchangePointsRequest. The presenter then
 * drives the loading state on the progress button, hides the keyboard and reports success or error
 * through snackbars anchored on rootView.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.ExchangePointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ExchangePointsActivity extends BaseActivity implements ExchangePointsPresenter.MVPView, ExchangePointsPresenter.Navigator {

  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.exchange_points_et_exchange_code) EditText etCode;
  @Bind(R.id.exchange_points_et_exchange_points) EditText etPoints;
  @Bind(R.id.exchange_points_pbtn_send) ProgressButtonView pbtnSend;

  ShowError showError;
  ShowSuccess showSuccess;

  UserRepository userRepository;
  CouponRepository couponRepository;
  ExchangePointsPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both snackbars anchor on rootView, so they must be created after super.onCreate, where the
    // bound fields are expected to be set.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);
    userRepository = MainModule.getUserRepository(getApplicationContext());
    couponRepository = MainModule.getCouponRepository();
    presenter = new ExchangePointsPresenter(new AndroidResLocator(this),
        userRepository,
        couponRepository,
        new GetAppIdSharedPrefImpl(getApplicationContext()),
        new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @OnClick(R.id.exchange_points_pbtn_send) public void onClickSend(View v) {
    handleSendClick(v);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_exchange_points;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // MVP view methods implementation
  /////////////////////////////////////////////////////////////////////////////////////////////////////

  @Override public void tintToolbar(String rgb) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on text it cannot parse. The toolbar and status bar get the same
    // colour.
    int resolvedColor = Color.parseColor(rgb);
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  @Override public void showError(String error) {
    showError.showError(error);
  }

  @Override public void showLoading() {
    pbtnSend.showLoading();
  }

  @Override public void hideLoading() {
    pbtnSend.hideLoading();
  }

  @Override public void showSuccess(String message) {
    showSuccess.show(message);
  }

  @Override public void hideSoftKeyboard() {
    // etCode is passed along with the activity when asking UIUtils to hide the keyboard.
    UIUtils.hideSoftKeyboard(this, etCode);
  }

  @Override public void tintSendButton(int resolvedColor) {
    pbtnSend.setBackgroundColor(resolvedColor);
  }

  /**
   * Both values are trimmed, so "  A1 " becomes "A1", and empty or blank fields arrive as "".
   * Points stay a string, and any checking of format or emptiness is left to the presenter.
   */
  protected void handleSendClick(View v) {
    String code = etCode.getText().toString().trim();
    String points = etPoints.getText().toString().trim();
    presenter.onSendButtonClicked(new ExchangePointsRequest(code, points));
  }
}
