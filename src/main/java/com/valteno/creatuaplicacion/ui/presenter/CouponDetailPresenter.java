/*
 * Drives the coupon detail screen in two independent steps. initialize() fetches the stored design
 * and, for each design value present, resolves colours with ResolveColor and applies header tint,
 * fonts and text colour to the view. onExtrasReceived reads the coupon id from the launching
 * intent, fetches that coupon, and fills title, text, prices and the image, keeping the coupon in
 * a field. onImageClicked later uses that field to open the zoomable image screen, so before the
 * coupon arrives it works with the empty default Coupon.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;

/**
 * Presenter for the coupon detail screen. It applies the stored design in initialize() and shows
 * the coupon whose id comes in the launching intent.
 */
public class CouponDetailPresenter extends Presenter<CouponDetailPresenter.MVPView, CouponDetailPresenter.Navigator> {

    /******************************* NAVIGATION METHODS *************************************/

    public interface Navigator extends AbsNavigator {

        /**
         * Takes a list of URLs and a start index, so the same screen can serve multi-image items.
         */
        void navigateToZoomableImageScreen(ArrayList<String> images, int initialPosition);

    }

    /********************************** VIEW METHODS *****************************************/

    public interface MVPView extends AbsMVPView {

        void showError(String msg);

        /**
         * Receives a colour already resolved to an int, unlike views that take the design's colour
         * string.
         */
        void tintToolbar(int resolvedColor);

        void tintTextStripe(int resolvedColor);

        void updateTitleFont(String titleFontName);

        void updateDescriptionFont(String descriptionFontName);

        void updateDescriptionFontColor(int resolvedColor);

        void showCouponTitle(String title);

        void showCouponText(String text);

        void showCouponReducedPrice(String caption, String reducedPrice);

        void showCouponNormalPrice(String caption, String price);

        /**
         * Width and height are the sizes asked for the image request, which may be half the
         * coupon's stored size.
         */
        void loadCouponImage(String imgUrl, int imgWidth, int imgHeight);

    }

    /************************************** FIELDS **********************************************/

    Context context;
    CouponRepository couponRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    /**
     * Starts as an empty Coupon so onImageClicked never sees null before the fetch finishes.
     */
    Coupon coupon = new Coupon();

    /******************************** LIFECYCLE METHODS *****************************************/

    public CouponDetailPresenter(Context context, CouponRepository couponRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.couponRepository = couponRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // The header colour is resolved once and used for both the toolbar and the
                    // text stripe, so they always match.
                    int headerColor = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(headerColor);
                    view.tintTextStripe(headerColor);
                }
                // Each design value is applied only when present, so missing ones leave the
                // layout's defaults in place.
                if (obj.hasTitleFontName()) {
                    view.updateTitleFont(obj.getTitleFontName());
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFont(obj.getDescriptionFontName());
                }
                if (obj.hasDescriptionFontColor()) {
                    view.updateDescriptionFontColor(resolveColor.resolveColor(obj.getDescriptionFontColor()));
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                // Unlike the error case, the no-internet message comes from a string resource, not
                // from an exception.
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /******************************* GLOBAL SCREEN METHODS **************************************/

    public void onExtrasReceived(Intent intent) {
        if (intent != null && intent.hasExtra("couponId")) {
            // The 0 default is never used, since hasExtra was checked first; with no intent or no
            // couponId nothing is fetched and the screen stays empty.
            couponRepository.getCouponById(intent.getLongExtra("couponId", 0), new GetCouponById.Listener() {
                @Override
                public void onSuccess(Coupon obj) {
                    // Stored so a later image tap knows which URL to open.
                    coupon = obj;
                    view.showCouponTitle(obj.getTitle());
                    view.showCouponText(obj.getText());

                    // A zero price counts as absent: for example reducedPrice 0 shows two empty
                    // strings, while 12.5 shows the offer caption and euro_param formatted with
                    // 12.5.
                    if (obj.getReducedPrice() != 0) {
                        view.showCouponReducedPrice(context.getString(R.string.offer_detail_offer),
                                context.getString(R.string.euro_param, obj.getReducedPrice()));
                    } else {
                        // Empty caption and value are still sent, so the view clears the
                        // reduced-price fields rather than keeping old text.
                        view.showCouponReducedPrice("", "");
                    }

                    if (obj.getPrice() != 0) {
                        view.showCouponNormalPrice(context.getString(R.string.offer_detail_title_price),
                                context.getString(R.string.euro_param, obj.getPrice()));
                    } else {
                        view.showCouponNormalPrice("", "");
                    }

                    // Same sizing as the offer detail: images wider than 900 px are asked at half size.
                    if (obj.hasImage() && obj.hasImageDimensions()) {
                        // For example a 1200 x 800 image is asked at 600 x 400, while a 900 px
                        // wide one is not halved because the test is strictly greater.
                        boolean isHighRes = obj.getWidth() > 900;
                        view.loadCouponImage(obj.getImageUrl(),
                                isHighRes ? obj.getWidth() / 2 : obj.getWidth(),
                                isHighRes ? obj.getHeight() / 2 : obj.getHeight());
                    } else if (obj.hasImage()) {
                        // Without known dimensions the getters' values are passed unchanged, with
                        // no halving.
                        view.loadCouponImage(obj.getImageUrl(), obj.getWidth(), obj.getHeight());
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }
            });
        }
    }

    /**
     * A coupon has a single image, so the list always holds one URL.
     */
    public void onImageClicked(int initialPosition) {
        // Does nothing while the coupon has no image, including before the fetch has finished.
        if (coupon.hasImage()) {
            ArrayList<String> images = new ArrayList<>();
            images.add(coupon.getImageUrl());
            navigator.navigateToZoomableImageScreen(images, initialPosition);
        }
    }

}
