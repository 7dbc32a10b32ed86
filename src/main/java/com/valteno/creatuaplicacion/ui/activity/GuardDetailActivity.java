/*
 * Shows the details of one guard entry: day of week, day of month, month, telephone and
 * observations. onCreate builds the repositories, the error snackbar and GuardDetailPresenter,
 * registers itself as view and navigator, initializes the presenter and then hands it the
 * launching intent. The presenter fills the fields through the show methods. Tapping the telephone
 * is forwarded to the presenter, which may call launchDialerWithTelephone back.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.GuardDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class GuardDetailActivity extends BaseActivity implements GuardDetailPresenter.MVPView, GuardDetailPresenter.Navigator {

  @Bind(R.id.guard_detail_rootView) View rootView;
  @Bind(R.id.guard_detail_tv_day_of_week) TextView tvDayOfWeek;
  @Bind(R.id.guard_detail_tv_day) TextView tvDay;
  @Bind(R.id.guard_detail_tv_month) TextView tvMonth;
  @Bind(R.id.guard_detail_tv_phone) TextView tvTelephone;
  @Bind(R.id.guard_detail_tv_observations) TextView tvObservations;

  ShowError showError;
  UserRepository userRepository;
  GuardRepository guardRepository;
  GuardDetailPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    guardRepository = MainModule.getGuardRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    // The snackbar needs the bound rootView, so this must follow super.onCreate.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    presenter = new GuardDetailPresenter(this, guardRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    // The presenter reads which guard entry to show from the intent, after initialize has run.
    presenter.onExtrasReceived(getIntent());
  }

  @OnClick(R.id.guard_detail_tv_phone) public void onClickTelephone(View view) {
    presenter.onTelephoneClicked();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_guard_detail;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // MVP view methods implementation
  /////////////////////////////////////////////////////////////////////////////////////////////////////

  @Override public void showError(String msg) {
    showError.showError(msg);
  }

  /**
   * A missing guard entry and a general error both use the same red snackbar. They differ only in
   * which presenter path reports them.
   */
  @Override public void showGuardNotFoundError(String msg) {
    showError.showError(msg);
  }

  @Override public void showDayOfWeek(String day) {
    tvDayOfWeek.setText(day);
  }

  @Override public void showDayOfMonth(String day) {
    tvDay.setText(day);
  }

  @Override public void showMonth(String month) {
    tvMonth.setText(month);
  }

  @Override public void showObservations(String observations) {
    tvObservations.setText(observations);
  }

  @Override public void showTelephoneNumber(String telephone) {
    tvTelephone.setText(telephone);
  }

  @Override public void launchDialerWithTelephone(final String telephone) {
    // ActivityHelper is given this activity and the telephone string that the presenter passed
    // back.
    ActivityHelper.launchDialerIntent(GuardDetailActivity.this, telephone);
  }

  /**
   * A single resolved colour tints the toolbar icon, the toolbar text and the status bar.
   */
  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  /**
   * The title comes from a fixed string resource rather than from the presenter.
   */
  @Override protected String getToolbarTitle() {
    return getString(R.string.guard);
  }
}
