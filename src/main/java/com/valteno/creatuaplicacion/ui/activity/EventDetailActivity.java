/*
 * Shows one event's details and lets the user subscribe to it. EventDetailPresenter decides what
 * to show, and this activity only renders its callbacks and performs its navigation. onCreate
 * builds the repositories, the error snackbar and the presenter, registers itself as both view and
 * navigator, initializes the presenter and then hands it the launching intent. The presenter
 * answers by calling the show and tint methods. Image taps, subscribe taps, dialog confirmation
 * and results from the register screen all flow back to the presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.EventDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventDetailActivity extends BaseActivity implements EventDetailPresenter.MVPView, EventDetailPresenter.Navigator {

  /**
   * Only one image view exists, so a tap always reports index 0 to the presenter.
   */
  private static final int FIRST_IMAGE = 0;

  EventRepository eventRepository;
  UserRepository userRepository;

  @Bind(R.id.event_detail_rootView) View rootView;
  @Bind(R.id.event_detail_tv_name) TextView tvEventName;
  @Bind(R.id.event_detail_tv_date) TextView tvDate;
  @Bind(R.id.event_detail_tv_time) TextView tvTime;
  @Bind(R.id.event_detail_tv_text) TextView tvText;
  @Bind(R.id.event_detail_iv_image) ImageView ivImage;
  @Bind(R.id.event_detail_btn_subscribe) Button btnSubscribe;

  EventDetailPresenter presenter;
  ShowError showError;
  AlertDialog dialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    eventRepository = MainModule.getEventRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    // rootView anchors the error snackbar. This line therefore has to run after super.onCreate,
    // where the bound fields are expected to be set.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    presenter = new EventDetailPresenter(this, eventRepository, userRepository, new ResolveColorAndroidImpl());
    // The view and navigator are attached before initialize, so any callbacks the presenter makes
    // during initialization have a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    // The extras go to the presenter only after it is initialized. It reads the event to show from
    // this intent.
    presenter.onExtrasReceived(getIntent());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This forwards the result of the register screen, which was started with
    // CT.REQUEST_CODE_REGISTER, so the presenter can continue the subscription flow.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.destroy();

    // A dialog still showing when the activity is destroyed would leak its window, so it is
    // cancelled and the reference dropped.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  @OnClick(R.id.event_detail_iv_image) public void onClickImage(View v) {
    presenter.onImageClicked(FIRST_IMAGE);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_event_detail;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // MVP View methods implementation
  /////////////////////////////////////////////////////////////////////////////////////////////////////

  @Override public void showEventText(String description) {
    tvText.setText(description);
  }

  /**
   * Uses the single-argument fromHtml. LinkMovementMethod makes the links in the rendered HTML
   * respond to taps.
   */
  @Override public void showEventTextAsHtml(String descriptionWithHtml) {
    tvText.setText(Html.fromHtml(descriptionWithHtml));
    tvText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * FROM_HTML_MODE_COMPACT only exists from API 24, so the lint check is suppressed. Call this
   * variant only on API 24 or later; the presenter picks between it and showEventTextAsHtml.
   */
  @SuppressLint("NewApi") @Override public void showEventTextAsHtmlNougat(String descriptionWithHtml) {
    tvText.setText(Html.fromHtml(descriptionWithHtml, Html.FROM_HTML_MODE_COMPACT));
    tvText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  @Override public void showEventTime(String timeStr) {
    tvTime.setText(timeStr);
  }

  @Override public void showEventDate(String date) {
    tvDate.setText(date);
  }

  /**
   * ImageBounds derives a height for the full screen width from the image's reported size and the
   * screen density. Picasso then resizes to exactly screenWidth by imageHeight and centre-crops,
   * so a ratio mismatch is cropped rather than stretched. The sample image shows while loading and
   * if the load fails.
   */
  @Override public void showEventImage(String remoteUrl, int width, int height) {
    int screenWidth = UIUtils.getScreenWidth(this);
    float density = getResources().getDisplayMetrics().density;
    int imageHeight = new ImageBounds(width, height, density).calculateHeightBasedOnWidth(screenWidth);

    Picasso.with(this)
        .load(remoteUrl)
        .placeholder(R.mipmap.sample_coffee)
        .resize(screenWidth, imageHeight)
        .centerCrop()
        .error(R.mipmap.sample_coffee)
        .into(ivImage);
  }

  /**
   * Name, date and time get the same background, so they read as one coloured stripe.
   */
  @Override public void tintTextStripe(int resolvedColor) {
    tvEventName.setBackgroundColor(resolvedColor);
    tvDate.setBackgroundColor(resolvedColor);
    tvTime.setBackgroundColor(resolvedColor);
  }

  @Override public void tintSubscribeButton(int resolvedColor) {
    btnSubscribe.setBackgroundColor(resolvedColor);
  }

  @Override public void showConfirmSubscriptionDialog(String title, String message) {
    // The dialog is kept in a field so onDestroy can cancel it. The null negative listener just
    // closes the dialog without notifying the presenter.
    dialog = new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onConfirmSubscribeDialogAccepted();
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .create();

    dialog.show();
  }

  @Override public void tintStatusBar(int resolvedColor) {
    setStatusBarColor(resolvedColor);
  }

  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
  }

  @Override public void showEventTitle(String name) {
    tvEventName.setText(name);
  }

  /**
   * The listener is replaced on every call, so the most recent enabled flag decides. A disabled
   * button stays clickable, but its taps are dropped.
   */
  @Override public void showSubscriptionButton(String text, final boolean enabled) {
    btnSubscribe.setText(text);
    btnSubscribe.setVisibility(View.VISIBLE);
    btnSubscribe.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        notifyPresenterOnlyIfButtonIsEnabled(presenter, enabled);
      }
    });
  }

  private void notifyPresenterOnlyIfButtonIsEnabled(EventDetailPresenter presenter, boolean enabled) {
    if (enabled) {
      presenter.onSubscribeButtonClicked();
    }
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // MVP Navigator methods implementation
  /////////////////////////////////////////////////////////////////////////////////////////////////////
  @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int index) {
    // Opens the zoomable pager at the given index within the images list.
    ShowImagesPagerActivity.open(this, images, index);
  }

  @Override public void launchRegisterScreen() {
    Intent intent = new Intent(this, RegisterActivity.class);
    // Starting for a result is what routes the register screen's outcome back through
    // onActivityResult to the presenter.
    startActivityForResult(intent, CT.REQUEST_CODE_REGISTER);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
