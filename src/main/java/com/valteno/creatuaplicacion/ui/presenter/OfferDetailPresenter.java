/*
 * Drives an offer detail screen. initialize fetches the shared Design and restyles the toolbar,
 * text stripe and fonts. onExtrasReceived loads one offer by the id carried in the launching
 * Intent and pushes its title, text, prices and image to the view. Both loads report failures
 * through showError or showNoInternetMessage. The loaded offer is kept in a field, and a later
 * onImageClicked opens the zoom screen with that offer's image URL.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;

import java.util.ArrayList;

public class OfferDetailPresenter extends Presenter<OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator> {

    /******************************* NAVIGATION METHODS *************************************/

    public interface Navigator extends AbsNavigator {

        void navigateToZoomableImageScreen(ArrayList<String> images, int selectedImage);

    }

    /********************************** VIEW METHODS *****************************************/

    public interface MVPView extends AbsMVPView {

        void updateDescriptionFont(String fontName);

        void updateDescriptionFontColor(int color);

        void updateTitleFont(String fontName);

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void showOfferTitle(String text);

        /**
         * Receives getText() unchanged; the presenter does no HTML handling of its own.
         */
        void showOfferText(String htmlText);

        /**
         * Receives a label and a formatted amount, or two empty strings when the reduced price is
         * zero.
         */
        void showOfferReducedPrice(String text, String value);

        void showOfferNormalPrice(String text, String value);

        /**
         * maxWidth and maxHeight are the offer's stored dimensions, halved when the width exceeds
         * 900.
         */
        void loadOfferImage(String url, int maxWidth, int maxHeight);

        void showError(String message);

        void showNoInternetMessage();

    }

    /************************************** FIELDS **********************************************/

    UserRepository userRepository;

    /**
     * Turns the colour values stored in Design into the int colours that the view's tint methods
     * take.
     */
    ResolveColor resolveColor;

    OfferRepository offerRepository;

    Context context;

    /**
     * Starts as an empty Offer and is replaced by each successful getOfferById result;
     * onImageClicked reads it, so before a load completes it checks this blank instance.
     */
    Offer offer = new Offer();


/******************************** LIFECYCLE METHODS *****************************************/

    public OfferDetailPresenter(Context context, OfferRepository offerRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.offerRepository = offerRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        // Each style attribute is applied only when Design reports it as present, so a missing
        // entry leaves that part of the view's styling unchanged.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // The header colour is resolved once and reused for both the toolbar and the
                    // text stripe.
                    int headerColor = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(headerColor);
                    view.tintTextStripe(headerColor);
                }

                if (obj.hasTitleFontName()) {
                    view.updateTitleFont(obj.getTitleFontName());
                }

                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFont(obj.getDescriptionFontName());
                }

                if (obj.hasDescriptionFontColor()) {
                    int fontColor = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(fontColor);
                }

            }

            @Override
            public void onError(Exception e) {
                // Passes only the exception message, which Java returns as null for exceptions
                // created without one.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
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
        // Does nothing when the Intent is null or lacks an offerId extra, leaving the blank offer
        // in place.
        if (intent != null) {
            if (intent.hasExtra("offerId")) {
                // hasExtra has already been checked, so the default 0 is returned only when the
                // extra is stored as a type other than long.
                final long offerId = intent.getLongExtra("offerId", 0);
                offerRepository.getOfferById(offerId, new GetOfferById.Listener() {
                    @Override
                    public void onSuccess(Offer obj) {
                        // Stores the result before rendering so that onImageClicked uses this
                        // offer's image.
                        offer = obj;
                        view.showOfferTitle(obj.getTitle());
                        view.showOfferText(obj.getText());

                        // Any non-zero value, including a negative one, is formatted through the
                        // euro_param string resource; zero sends two empty strings so the row
                        // shows no amount.
                        if (offer.getReducedPrice() != 0) {
                            view.showOfferReducedPrice(context.getString(R.string.offer_detail_offer),
                                    context.getString(R.string.euro_param, obj.getReducedPrice()));
                        } else {
                            view.showOfferReducedPrice("", "");
                        }

                        if (obj.getPrice() != 0) {
                            view.showOfferNormalPrice(context.getString(R.string.offer_detail_title_price),
                                    context.getString(R.string.euro_param, obj.getPrice()));
                        } else {
                            view.showOfferNormalPrice("", "");
                        }

                        // Images wider than 900 are requested at half size in both dimensions:
                        // 1200x800 becomes 600x400, while 900x600 is passed as is because the test
                        // is strictly greater.
                        if (obj.hasImage() && obj.hasImageDimensions()) {
                            boolean isHighRes = obj.getWidth() > 900;
                            int maxWidth = isHighRes ? obj.getWidth() / 2 : obj.getWidth();
                            int maxHeight = isHighRes ? obj.getHeight() / 2 : obj.getHeight();

                            view.loadOfferImage(obj.getImageUrl(), maxWidth, maxHeight);
                        } else if (obj.hasImage()) {
                            view.loadOfferImage(obj.getImageUrl(), obj.getWidth(), obj.getHeight());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNoInternetAvailable() {
                        view.showNoInternetMessage();
                    }
                });
            }
        }
    }

    /**
     * Only a single image exists, so the list always holds one URL. selectedImage is passed
     * through unchanged.
     */
    public void onImageClicked(int selectedImage) {
        // Does nothing when the held offer reports no image.
        if (offer != null) {
            if (offer.hasImage()) {
                String image = offer.getImageUrl();
                ArrayList<String> images = new ArrayList<>();
                images.add(image);
                navigator.navigateToZoomableImageScreen(images, selectedImage);

            }
        }
    }

}
