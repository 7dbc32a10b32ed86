/*
 * Shows a full-screen pager of the image paths that arrive in the launching Intent. open writes
 * the "images" and "clicked_index" extras that getExtrasAndInitializeViewPager reads, so both
 * sides must use the same keys. The presenter gets the view and navigator before initialize and is
 * then given the device SDK level, and it drives the back navigation and the back button's tint.
 * The image-level adapter callbacks have no action here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.adapter.ShowImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.presenter.ShowImagesPagerPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorToastImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.ArrayList;

/**
 * Allows user to see a gallery of fullscreen images.
 */
public class ShowImagesPagerActivity extends Activity implements ShowImagesPagerAdapter.Listener,
                                                                  ShowImagesPagerPresenter.MVPView,
                                                                  ShowImagesPagerPresenter.Navigator {

  @Bind(R.id.show_images_btn_back) ImageButton backButton;
  @Bind(R.id.show_images_viewPager) ViewPager viewPager;
  ShowImagesPagerPresenter presenter;
  ShowError showError;
  UserRepository userRepository;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_images_pager);
    // Binding must follow setContentView, or the @Bind views would not exist yet.
    ButterKnife.bind(this);

    showError = new ShowErrorToastImpl(getApplicationContext());
    userRepository = MainModule.getUserRepository(getApplicationContext());

    getExtrasAndInitializeViewPager();

    presenter = new ShowImagesPagerPresenter(this, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    presenter.onSdkVersionReceived(Build.VERSION.SDK_INT);
  }

  private void getExtrasAndInitializeViewPager() {
    // getStringArrayListExtra returns null if "images" was not sent. clicked_index falls back to
    // 0, the first page.
    ArrayList<String> images = getIntent().getStringArrayListExtra("images");
    int clickedIndex = getIntent().getIntExtra("clicked_index", 0);

    viewPager = (ViewPager) findViewById(R.id.show_images_viewPager);
    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    viewPager.setAdapter(new ShowImagesPagerAdapter(this, images, this));
    // true makes the pager scroll smoothly to the clicked image instead of jumping to it.
    viewPager.setCurrentItem(clickedIndex, true);
  }

  /**
   * Opens an instance of {@link com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity}, which shows a gallery of fullscreen images
   * @param ctx Context
   * @param imagePaths ArrayList of image paths to show.
   * @param clickedIndex When the activity is opened, we want to scroll to this image
   */
  public static void open(Context ctx, ArrayList<String> imagePaths, int clickedIndex) {
    Intent intent = new Intent(ctx, ShowImagesPagerActivity.class);
    intent.putStringArrayListExtra("images", imagePaths);
    intent.putExtra("clicked_index", clickedIndex);
    ctx.startActivity(intent);
  }

  @Override public void onImageClicked(View view) {

  }

  @Override public void onMakeMainImageClicked(View view) {

  }

  @Override public void onDeleteClicked(View view) {

  }

  @Override public void onRotateClicked(View view) {

  }

  @Override public void closeImagesPager() {
    // Finishes only this activity, returning to whichever screen opened it.
    finish();
  }

  @Override public void showError(String msg) {
    showError.showError(msg);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void tintBackButtonLollipop(int resolvedColor) {
    // Tints the button's image by multiplying it with the color filter.
    backButton.setColorFilter(resolvedColor, PorterDuff.Mode.MULTIPLY);
  }

  @Override public void tintBackButton(int resolvedColor) {
    // This path tints the button's background instead: it wraps it with DrawableCompat, sets the
    // tint, then unwraps the drawable and installs it as the background again.
    Drawable wrapDrawable = DrawableCompat.wrap(backButton.getBackground());
    DrawableCompat.setTint(wrapDrawable, resolvedColor);
    backButton.setBackgroundDrawable(DrawableCompat.unwrap(wrapDrawable));
  }

  @OnClick(R.id.show_images_btn_back) public void onBackButtonClicked(View view) {
    presenter.onBackClicked();
  }
}
