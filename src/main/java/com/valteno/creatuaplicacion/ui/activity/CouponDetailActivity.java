/*
 * Shows one coupon's title, text, prices and image, and lets the user open the image in a zoomable
 * pager. The activity is the passive side of CouponDetailPresenter. onCreate builds the presenter
 * with repositories from MainModule, registers itself as view and navigator, then hands over the
 * launching Intent. The presenter answers through the show, tint, font and load callbacks. Tapping
 * the image goes back to the presenter, which can respond through navigateToZoomableImageScreen.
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
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.CouponDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CouponDetailActivity extends BaseActivity implements
        CouponDetailPresenter.MVPView, CouponDetailPresenter.Navigator {

    /**
     * Index passed to the presenter for every image click.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.coupon_detail_lyt_container)   View rootView;
    @Bind(R.id.coupon_detail_tv_title)        StyledTextView tvTitle;
    @Bind(R.id.coupon_detail_tv_reduced_price_title)   TextView tvReducedPriceTitle;
    @Bind(R.id.coupon_detail_tv_reduced_price)         TextView tvReducePrice;
    @Bind(R.id.coupon_detail_tv_price_title)  TextView tvPriceTitle;
    @Bind(R.id.coupon_detail_tv_price)        TextView tvPrice;
    @Bind(R.id.coupon_detail_tv_content)      StyledTextView tvText;
    @Bind(R.id.coupon_detail_iv_image)        ImageView ivImage;
    @Bind(R.id.coupon_detail_v_stripe)        View vStripe;

    CouponDetailPresenter presenter;
    ShowError showError;
    CouponRepository couponRepository;
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rootView is read here, so the view fields must already be bound when super.onCreate
        // returns; it is handed to the red snackbar error helper.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        couponRepository = MainModule.getCouponRepository();
        userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new CouponDetailPresenter(this, couponRepository, userRepository, new ResolveColorAndroidImpl());
        // View and navigator are set before initialize and onExtrasReceived, because either call
        // may reach back into this activity straight away.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The Intent goes to the presenter only after initialize, so its extras are handled once
        // the presenter is set up.
        presenter.onExtrasReceived(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void tintToolbar(int resolvedColor) {
        // One color drives the toolbar icon, the toolbar text and the status bar together.
        tintToolbarIcon(resolvedColor);
        setToolbarTextColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void tintTextStripe(int resolvedColor) {
        vStripe.setBackgroundColor(resolvedColor);
    }

    @Override
    public void updateTitleFont(String titleFontName) {
        tvTitle.setFont(titleFontName);
    }

    @Override
    public void updateDescriptionFont(String descriptionFontName) {
        tvText.setFont(descriptionFontName);
    }

    @Override
    public void updateDescriptionFontColor(int resolvedColor) {
        tvText.setTextColor(resolvedColor);
    }

    @Override
    public void showCouponTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showCouponText(String text) {
        tvText.setText(text);
    }

    @Override
    public void showCouponReducedPrice(String caption, String reducedPrice) {
        tvReducedPriceTitle.setText(caption);
        tvReducePrice.setText(reducedPrice);
    }

    @Override
    public void showCouponNormalPrice(String caption, String price) {
        tvPriceTitle.setText(caption);
        tvPrice.setText(price);
    }

    @Override
    public void loadCouponImage(String imgUrl, int imgWidth, int imgHeight) {
        // The image always spans the full screen width. ImageBounds derives its height from the
        // image's own width and height and the display density.
        int screenWidth = UIUtils.getScreenWidth(this);
        float density = getResources().getDisplayMetrics().density;

        ImageBounds imageBounds = new ImageBounds(imgWidth, imgHeight, density);
        int h = imageBounds.calculateHeightBasedOnWidth(screenWidth);

        // Resizing to exactly screenWidth by h and then centerCrop fills that box and crops any
        // overflow, so the view follows the computed bounds. A failed load shows the sample empty
        // image instead.
        Picasso.with(this)
                .load(imgUrl)
                .resize(screenWidth, h)
                .centerCrop()
                .error(R.mipmap.sample_empty_image)
                .into(ivImage);
    }

    @OnClick(R.id.coupon_detail_iv_image)
    public void onClickImage(View view) {
        // The clicked view is ignored; the presenter learns only the index.
        presenter.onImageClicked(FIRST_IMAGE);
    }

    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> images, int initialPosition) {
        ShowImagesPagerActivity.open(this, images, initialPosition);
    }
}
