/*
 * Shows one property's details as the passive view and navigator of PropertyDetailPresenter.
 * onCreate builds the presenter from MainModule's repositories and Android colour helpers,
 * registers this activity as both its view and its navigator, and then hands over the launching
 * intent. From then on the presenter decides what is displayed through the show, hide, tint and
 * font callbacks. Taps on the image, call and contact controls are forwarded to the presenter, and
 * navigation away goes through navigateToDial and navigateToImageScreen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.GetColorComponentAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.PropertyDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropertyDetailActivity extends BaseActivity implements PropertyDetailPresenter.MVPView, PropertyDetailPresenter.Navigator {

  /**
   * Index sent when the header image is tapped, so that tap always asks the presenter for the
   * image at position 0.
   */
  private static final int FIRST_IMAGE = 0;

  /**
   * These fields are set by the view binder and nulled on unbind, so they are only valid while the
   * views are bound.
   */
  @Bind(R.id.property_detail_tv_title) StyledTextView tvPropertyName;
  @Bind(R.id.property_detail_tv_text) StyledTextView tvText;
  @Bind(R.id.property_detail_tv_price) StyledTextView tvPrice;
  @Bind(R.id.property_detail_tv_extras) StyledTextView tvExtras;
  @Bind(R.id.property_detail_tv_num_rooms) StyledTextView tvNumRooms;
  @Bind(R.id.ll_num_rooms) LinearLayout llNumRooms;
  @Bind(R.id.property_detail_tv_num_bathrooms) StyledTextView tvNumBathRooms;
  @Bind(R.id.ll_num_bathrooms) LinearLayout llNumBathrooms;
  @Bind(R.id.ll_surface) LinearLayout llSurface;
  @Bind(R.id.property_detail_tv_house_size) StyledTextView tvHouseSize;
  @Bind(R.id.property_linear_layout_certificate) LinearLayout llPropertyLinearLayourCertificate;
  @Bind(R.id.property_detail_tv_certificate_status) StyledTextView tvPropertyCertificateStatus;
  @Bind(R.id.property_detail_iv_image) ImageView ivImage;
  @Bind(R.id.property_detail_rootView) View rootView;
  @Bind(R.id.property_detail_v_stripe) View vStripe;
  @Bind(R.id.property_detail_btn_call) Button btnCall;
  @Bind(R.id.property_detail_btn_contact) Button btnContact;

  /**
   * Assigned in onCreate, and the click handlers and presenter callbacks depend on that having
   * run.
   */
  PropertyDetailPresenter presenter;
  PropertyRepository propertyRepository;
  UserRepository userRepository;
  ShowError showError;
  /**
   * Holds the most recently shown contact dialog so that onDestroy can cancel it.
   */
  AlertDialog dialog;

  @OnClick(R.id.property_detail_iv_image)
  public void onClickImage(View view) {
    presenter.onImageClicked(FIRST_IMAGE);
  }

  @OnClick(R.id.property_detail_btn_call)
  public void onClickCall(View view) {
    presenter.onCallClicked();
  }

  @OnClick(R.id.property_detail_btn_contact)
  public void onClickContact(View view) {
    presenter.onContactClicked();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The snackbar helper is given rootView, so it has to be created only after the views are
    // bound.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    propertyRepository = MainModule.getPropertyRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    presenter = new PropertyDetailPresenter(this, propertyRepository, userRepository, new ResolveColorAndroidImpl(),
        new GetColorComponentAndroidImpl());
    // View and navigator are set before initialize and before the intent extras are passed, so any
    // callback those calls make already reaches this activity.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    presenter.onExtrasReceived(getIntent());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancelling the dialog here keeps it from outliving the activity's window. The null check
    // covers the case where no contact dialog was ever shown.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_property_detail;
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.properties);
  }

  @Override public void showError(String msg) {
    showError.showError(msg);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  /**
   * One resolved colour drives the toolbar icon, the toolbar text and the status bar together.
   */
  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void showDescription(String description) {
    tvText.setText(description);
  }

  @Override public void showDescriptionAsHtml(String descriptionWithHtml) {
    tvText.setText(Html.fromHtml(descriptionWithHtml));
  }

  /**
   * The two-argument fromHtml exists only from API 24, hence the suppressed lint warning. This
   * must only be called on such devices; showDescriptionAsHtml uses the older one-argument form
   * instead.
   */
  @Override @SuppressLint("NewApi") public void showDescriptionAsHtmlNougat(String descriptionWithHtml) {
    tvText.setText(Html.fromHtml(descriptionWithHtml, Html.FROM_HTML_MODE_COMPACT));
  }

  @Override public void showPropertyName(String name) {
    tvPropertyName.setText(name);
    // Also sets the inherited tvTitle, so the same name appears in both places.
    tvTitle.setText(name);
  }

  @Override public void showExtras(String extras) {
    tvExtras.setText(extras);
  }

  @Override public void showNumRooms(String numRooms) {
    tvNumRooms.setText(numRooms);
  }

  @Override public void showNumBathrooms(String numBathrooms) {
    tvNumBathRooms.setText(numBathrooms);
  }

  @Override public void showPropertySize(String size) {
    tvHouseSize.setText(size);
  }

  @Override public void showPrice(String price) {
    tvPrice.setText(price);
  }

  @Override public void showCertificateStatus(String status) {
    tvPropertyCertificateStatus.setText(status);
  }

  /**
   * GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
   */
  @Override public void hideNumRooms() {
    llNumRooms.setVisibility(View.GONE);
  }

  @Override public void hideNumBathrooms() {
    llNumBathrooms.setVisibility(View.GONE);
  }

  @Override public void hidePropertySize() {
    llSurface.setVisibility(View.GONE);
  }

  @Override public void loadPropertyImage(String url, int width, int height) {
    // ImageBounds derives the target height from the source width and height, the display density
    // and the screen width.
    int screenWidth = UIUtils.getScreenWidth(this);
    float density = getResources().getDisplayMetrics().density;
    int imageHeight = new ImageBounds(width, height, density).calculateHeightBasedOnWidth(screenWidth);
    // resize plus centerCrop makes the loaded bitmap exactly screenWidth by imageHeight, cropping
    // any excess. If loading fails, the sample empty image is shown instead.
    Picasso.with(this).load(url).resize(screenWidth, imageHeight).centerCrop().error(R.mipmap.sample_empty_image).into(ivImage);
  }

  @Override public void tintTextStripe(int resolvedColor) {
    vStripe.setBackgroundColor(resolvedColor);
  }

  @Override public void tintCertificate(int r, int g, int b, int alpha) {
    // Color.argb takes alpha first, with each component in 0–255. For example, r=255, g=0, b=0 and
    // alpha=128 give 0x80FF0000, a half-transparent red.
    int newColor = Color.argb(alpha, r, g, b);
    llPropertyLinearLayourCertificate.setBackgroundColor(newColor);
  }

  @Override public void tintCertificateStatus(int r, int g, int b, int alpha) {
    int newColor = Color.argb(alpha, r, g, b);
    tvPropertyCertificateStatus.setBackgroundColor(newColor);
  }

  @Override public void tintCallButton(int color) {
    btnCall.setBackgroundColor(color);
  }

  @Override public void tintContactButton(int color) {
    btnContact.setBackgroundColor(color);
  }

  @Override public void showContactDialog(final String email) {
    // The dialog is kept in the field so onDestroy can cancel it. The message is the warning_email
    // string formatted with the address.
    dialog = new AlertDialog.Builder(this)
        .setTitle(getString(R.string.email))
        .setIcon(ContextCompat.getDrawable(this, R.mipmap.ic_envelope))
        .setMessage(getString(R.string.warning_email, email))
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            // The email chooser opens only when the user confirms with OK. Dismissing the dialog
            // in any other way does nothing more.
            ActivityHelper.openEmailChooser(getApplicationContext(), email);
          }
        })
        .create();
    dialog.show();
  }

  @Override public void updateDescriptionFontColor(int color) {
    tvText.setTextColor(color);
  }

  @Override public void updateDescriptionFontName(String descriptionFontName) {
    tvText.setFont(descriptionFontName);
  }

  @Override public void updateTitleFont(String titleFontName) {
    tvPropertyName.setFont(titleFontName);
  }

  @Override public void updatePriceFont(String fontName) {
    tvPrice.setFont(fontName);
  }

  @Override public void navigateToDial(String phone) {
    ActivityHelper.launchDialerIntent(this, phone);
  }

  @Override public void navigateToImageScreen(ArrayList<String> paths, int index) {
    ShowImagesPagerActivity.open(this, paths, index);
  }
}
