/*
 * Shows one offer with its title, reduced and normal prices, text and image. onCreate anchors the
 * error snackbar on rootView and gets the offer and user repositories from MainModule. It then
 * builds an OfferDetailPresenter, registers this activity as view and navigator, initialises it
 * and passes it the intent. The presenter fills the views and applies fonts and colours through
 * the callbacks here. A tap on the image asks the presenter for the zoomable image screen at
 * FIRST_IMAGE.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.OfferDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferDetailActivity extends BaseActivity
        implements OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator {

    /**
     * The index passed to onImageClicked on every tap of the image.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.offer_detail_lyt_container)
    View rootView;

    @Bind(R.id.offer_detail_tv_title)
    StyledTextView tvTitle;

    @Bind(R.id.offer_detail_tv_offer)
    TextView tvReducedPriceTitle;

    @Bind(R.id.offer_detail_tv_offer_number)
    TextView tvReducedPrice;

    @Bind(R.id.offer_detail_tv_price)
    TextView tvPriceTitle;

    @Bind(R.id.offer_detail_tv_price_number)
    TextView tvPrice;

    @Bind(R.id.offer_detail_tv_content)
    StyledTextView tvText;

    @Bind(R.id.offer_detail_iv_image)
    ImageView ivImage;

    @Bind(R.id.offer_detail_v_stripe)
    View vStripe;

    ShowError showError;
    OfferDetailPresenter presenter;

    UserRepository userRepository;
    OfferRepository offerRepository;

    public OfferDetailActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created right after super.onCreate because it reads the bound rootView field.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        this.offerRepository = MainModule.getOfferRepository();
        this.userRepository = MainModule.getUserRepository(getApplicationContext());

        // Setup domain presenter
        presenter = new OfferDetailPresenter(this, offerRepository, userRepository, new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // View and navigator are registered before initialize, and the intent is handed over last,
        // so the presenter can call back as soon as it has data.
        presenter.onExtrasReceived(getIntent());
    }

    @Override public int getLayoutId() {
        return R.layout.activity_offer_detail;
    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void showOfferTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The caption and the number go into separate views, so the presenter supplies the label text
     * as well as the formatted price.
     */
    @Override public void showOfferReducedPrice(String caption, String reducedPrice) {
        tvReducedPriceTitle.setText(caption);
        tvReducedPrice.setText(reducedPrice);
    }

    @Override public void showOfferNormalPrice(String caption, String price) {
        tvPriceTitle.setText(caption);
        tvPrice.setText(price);
    }

    @Override public void tintToolbar(int resolvedColor) {
        tintToolbarIcon(resolvedColor);
        setToolbarTextColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    /**
     * The image is requested at the full screen width. Its height comes from ImageBounds, built
     * from the source width, height and screen density, for that width. centerCrop then fills
     * exactly that box and crops any overflow. Picasso accepts centerCrop only together with
     * resize, so the two must stay paired.
     */
    @Override public void loadOfferImage(String url, int width, int height) {
        int screenWidth = UIUtils.getScreenWidth(this);

        float density = getResources().getDisplayMetrics().density;
        ImageBounds ib = new ImageBounds(width, height, density);

        int h = ib.calculateHeightBasedOnWidth(screenWidth);
        // If loading fails, the sample empty image is shown.
        Picasso.with(this).load(url).resize(screenWidth, h).centerCrop().error(R.mipmap.sample_empty_image).into(ivImage);
    }

    /**
     * Here the colour goes to a separate stripe view rather than to the text backgrounds.
     */
    @Override public void tintTextStripe(int resolvedColor) {
        vStripe.setBackgroundColor(resolvedColor);
    }

    @Override public void showOfferText(String text) {
        tvText.setText(text);
    }

    @Override public void updateTitleFont(String headerFontName) {
        tvTitle.setFont(headerFontName);
    }

    @Override public void updateDescriptionFont(String descriptionFontName) {
        tvText.setFont(descriptionFontName);
    }

    @Override public void updateDescriptionFontColor(int resolvedColor) {
        tvText.setTextColor(resolvedColor);
    }

    /**
     * Called by the presenter after an image tap, with the image list and the position at which
     * the pager should open.
     */
    @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int index) {
        ShowImagesPagerActivity.open(this, images, index);
    }

    @OnClick(R.id.offer_detail_iv_image) public void onClickImage(View v) {
        presenter.onImageClicked(FIRST_IMAGE);
    }
}
