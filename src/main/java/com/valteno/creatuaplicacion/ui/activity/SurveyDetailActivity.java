/*
 * Shows one survey's title, description, expiration text and answer button, with colors and fonts
 * pushed in by SurveyDetailPresenter; this activity serves the presenter as both view and
 * navigator. onCreate builds the presenter, registers it, initializes it and hands it the launch
 * intent, and onResume and onActivityResult are forwarded to it. A tap on the answer button goes
 * to the presenter, which can call navigateToAnswerSurveyScreen. That starts the answer screen for
 * a result, which returns through onActivityResult.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.SurveyDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.ArrayList;

public class SurveyDetailActivity extends BaseActivity implements SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator
{
  @Bind(R.id.survey_detail_tv_title) StyledTextView tvSurveyTitle;
  @Bind(R.id.survey_detail_tv_text) StyledTextView tvText;
  @Bind(R.id.survey_detail_btn_answer_now) Button btnAnswerNow;
  @Bind(R.id.survey_detail_rootView) View rootView;
  @Bind(R.id.survey_detail_v_stripe) View vStripe;
  @Bind(R.id.survey_detail_tv_expiration) StyledTextView tvExpiration;

  private static final int FIRST_IMAGE = 0;

  ShowError showError;
  SurveyDetailPresenter presenter;
  SurveyRepository surveyRepository;
  UserRepository userRepository;
  AlertDialog dialog;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The snackbar helper captures rootView here, so the views must already be bound when
    // super.onCreate returns.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    surveyRepository = MainModule.getSurveyRepository();
    userRepository= MainModule.getUserRepository(getApplicationContext());

    presenter = new SurveyDetailPresenter(this, surveyRepository, userRepository, new ResolveColorAndroidImpl());
    // View and navigator are registered before initialize, so any callback made by initialize or
    // onExtrasReceived has a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    // The extras are passed only after initialize, and every run of onCreate repeats the whole
    // sequence with the current intent.
    presenter.onExtrasReceived(getIntent());
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    presenter.resume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding lets the presenter react to the answer screen launched with
    // CT.REQUEST_CODE_ANSWER_SURVEY.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy()
  {
    super.onDestroy();
    if(dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  @Override public int getLayoutId()
  {
    return R.layout.activity_survey_detail;
  }

  @Override protected String getToolbarTitle()
  {
    return getString(R.string.survey);
  }

  @OnClick(R.id.survey_detail_btn_answer_now) public void onClickAnswerNow(View view)
  {
      presenter.onAnswerNowButtonClicked();
  }

  @Override public void showError(String resId)
  {
    showError.showError(resId);
  }

  @Override public void showNoInternetMessage()
  {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void tintToolbarText(int color)
  {
    // The toolbar icons and the title text get the same color.
    tintToolbarIcon(color);
    setToolbarTextColor(color);
  }

  @Override public void showDescription(String description)
  {
    tvText.setText(description);
  }

  @Override public void showSurveyName(String name)
  {
    tvSurveyTitle.setText(name);
  }

  @Override public void loadSurveyImage(String url, int width, int height)
  {
  }

  @Override
  public void tintTextStripe(int color)
  {
    vStripe.setBackgroundColor(color);
  }

  @Override
  public void tintTextTimeAvailable(int color)
  {
    tvExpiration.setTextColor(color);
  }

  @Override
  public void updateDescriptionFontColor(int color)
  {
    tvText.setTextColor(color);
  }

  @Override
  public void updateDescriptionFontName(String descriptionFontName)
  {
    tvText.setFont(descriptionFontName);
  }

  @Override
  public void updateTitleFontName(String titleFontName)
  {
    tvSurveyTitle.setFont(titleFontName);
  }

  @Override
  public void updateExpirationDateFontName(String titleFontName)
  {
    tvExpiration.setFont(titleFontName);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void tintAnswerButton(int color)
  {
    // Tints through the background tint list, which the annotation limits to API 21 and later;
    // tintAnswerButtonPreLollipop covers older devices.
    btnAnswerNow.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  @Override
  public void tintAnswerButtonPreLollipop(int color)
  {
    // Wraps the current background so DrawableCompat can tint it on older versions, then unwraps
    // it and sets it back as the background.
    Drawable wrapDrawable = DrawableCompat.wrap(btnAnswerNow.getBackground());
    DrawableCompat.setTint(wrapDrawable, color);
    btnAnswerNow.setBackgroundDrawable(DrawableCompat.unwrap(wrapDrawable));
  }

  @Override
  public void showAnswerButton(String textButton, boolean clickable)
  {
    btnAnswerNow.setText(textButton);
    // With clickable set to false, the button stops taking taps, so onClickAnswerNow is not
    // triggered while the text still shows.
    btnAnswerNow.setClickable(clickable);
  }

  @Override
  public void tintStatusBar(int color)
  {
    setStatusBarColor(color);
  }

  @Override public void tintSurveyTitle(int color)
  {
    tvSurveyTitle.setTextColor(color);
  }

  @Override
  public void tintToolbar(int color)
  {
    setToolbarBackgroundColor(color);
  }

  @Override public void navigateToImageScreen(ArrayList<String> imageUrls, int index)
  {
    ShowImagesPagerActivity.open(this, imageUrls, index);
  }

  @Override
  public void navigateToAnswerSurveyScreen(Survey survey)
  {
    Intent intent = new Intent(this, AnswerSurveyActivity.class);
    // Only the survey id travels to the answer screen, under the key surveyId.
    intent.putExtra("surveyId", survey.getId());
    // Starting the screen for a result makes its outcome come back through onActivityResult to the
    // presenter.
    startActivityForResult(intent, CT.REQUEST_CODE_ANSWER_SURVEY);
    // Replaces the default transition with the platform slide-in and slide-out animations.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
