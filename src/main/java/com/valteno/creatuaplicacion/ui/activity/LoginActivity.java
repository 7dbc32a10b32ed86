/*
 * Collects an email and a password and hands them to LoginPresenter. onCreate builds the user
 * repository, the snackbars and the presenter, registers itself as view and navigator, and
 * initializes the presenter. Send taps, long presses on the title and taps on the background are
 * forwarded to the presenter. The presenter calls back to prefill the fields, swap the button for
 * a progress bar, tint the toolbar and button, and report errors or success. On success it calls
 * closeAndReturnSuccessAfter, which sets RESULT_OK and finishes after a delay, so a caller that
 * started this screen for a result sees a successful login.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.LoginPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class LoginActivity extends BaseActivity implements LoginPresenter.MVPView, LoginPresenter.Navigator {

  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.login_et_email) EditText etEmail;
  @Bind(R.id.login_et_password) EditText etPassword;
  @Bind(R.id.login_progressBar) ProgressBar progressBar;
  @Bind(R.id.login_btn_send) Button btnSend;

  LoginPresenter presenter;
  ShowError showError;
  ShowSuccess showSuccess;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    // Both snackbars anchor on rootView, so they must be created after super.onCreate.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);
    presenter = new LoginPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @OnClick(R.id.login_btn_send) public void onClickSend(View view) {
    presenter.onSendButtonClicked(createUserWithFormFields());
  }

  /**
   * Returning false leaves the long press unconsumed, so normal click handling on the title may
   * still follow.
   */
  @OnLongClick(R.id.login_tv_title) public boolean onLongClickTitle(View view) {
    presenter.onTitleLabelLongClicked();
    return false;
  }

  @OnClick(R.id.rootView) public void onClickRootView(View view) {
    presenter.onRootViewClicked();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_login;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // MVP view methods implementation
  /////////////////////////////////////////////////////////////////////////////////////////////////////

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  @Override public void hideSoftKeyboard() {
    UIUtils.hideSoftKeyboard(this, etEmail);
  }

  @Override public void showError(String error) {
    showError.showError(error);
  }

  /**
   * The progress bar and the button swap places. INVISIBLE keeps the hidden view's space, so the
   * layout does not shift.
   */
  @Override public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    btnSend.setVisibility(View.INVISIBLE);
  }

  @Override public void hideLoading() {
    progressBar.setVisibility(View.INVISIBLE);
    btnSend.setVisibility(View.VISIBLE);
  }

  @Override public void showSuccess(String message) {
    showSuccess.show(message);
  }

  @Override public void closeAndReturnSuccessAfter(long delayMillis) {
    // The delay is posted on rootView's handler, so the user can read the success message before
    // the screen closes. The runnable then runs on the main thread.
    rootView.postDelayed(new Runnable() {
      @Override public void run() {
        setResult(RESULT_OK);
        finish();
      }
    }, delayMillis);
  }

  @Override public void tintToolbar(String rgb) {
    int resolvedColor = Color.parseColor(rgb);
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  /**
   * Parses the same string format as tintToolbar and applies it to the send button's background.
   */
  @Override public void tintButtons(String rgb) {
    btnSend.setBackgroundColor(Color.parseColor(rgb));
  }

  @Override public void fillEmailField(String email) {
    etEmail.setText(email);
  }

  @Override public void fillPasswordField(String password) {
    etPassword.setText(password);
  }

  /**
   * This overload converts the "#RRGGBB"-style string and calls the int version of
   * tintToolbarIcon.
   */
  @Override public void tintToolbarIcon(String rgb) {
    tintToolbarIcon(Color.parseColor(rgb));
  }

  /**
   * Both fields are trimmed, so leading and trailing spaces typed in the password are dropped too.
   * Empty fields give empty strings, not null.
   */
  private User createUserWithFormFields() {
    User user = new User();
    user.setEmail(etEmail.getText().toString().trim());
    user.setPassword(etPassword.getText().toString().trim());
    return user;
  }
}
