/*
 * Loads the offer list for a screen by first fetching the Design and then fetching the offers. The
 * offers are fetched with that design, or with null when the design request fails. A design
 * failure is reported to the view but does not stop the offers from loading. The view receives
 * either a styled or a plain list, followed by an empty-state message or a call that hides it.
 * Tapping an offer hands it to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.List;

public class OffersPresenter extends Presenter<OffersPresenter.MVPView,OffersPresenter.Navigator> {

    /******************************* NAVIGATION METHODS *************************************/

    public interface Navigator extends AbsNavigator {
        void navigateToOfferDetail(Offer offer);
    }

    /********************************** VIEW METHODS *****************************************/

    public interface MVPView extends AbsMVPView {
        void showOffers(List<Offer> offers);
        void showOffersUsingDesign(List<Offer> offers, Design design);
        void showEmptyCase(String message);
        void hideEmptyCase();
        void showError(String message);
        void showNoInternetMessage();
    }

    /******************************** LIFECYCLE METHODS *****************************************/

    @Override
    public void initialize(){}

    @Override
    public void resume(){}

    @Override
    public void pause(){}

    @Override
    public void destroy(){}


    /******************************* GLOBAL SCREEN METHODS **************************************/

    OfferRepository offerRepository;

    UserRepository userRepository;

    Context context;

    public OffersPresenter(Context context, OfferRepository offerRepository, UserRepository userRepository) {
        this.context = context;
        this.offerRepository = offerRepository;
        this.userRepository = userRepository;
    }

    /**
     * The two repository calls run in sequence because requestOffers is only invoked from inside
     * the design callbacks.
     */
    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                OffersPresenter.this.requestOffers(design);
            }

            @Override
            public void onError(Exception e) {
                // The error is shown and loading continues with null, so the list still appears in
                // default styling.
                view.showError(e.getMessage());
                OffersPresenter.this.requestOffers(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                OffersPresenter.this.requestOffers(null);
            }
        });
    }

    /**
     * design may be null, and every use below checks it first.
     */
    protected void requestOffers(final Design design) {
        offerRepository.getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> list) {

                // The design variant is used only when a header colour exists; a design without
                // one falls back to the plain list.
                if (design != null && design.hasHeaderColor()) {
                    view.showOffersUsingDesign(list, design);
                } else {
                    view.showOffers(list);
                }

                // Runs after the list has been handed to the view, so an empty list is still
                // passed on before the empty state is shown.
                if (list.isEmpty()) {
                    // Without a design, the empty-state text is an empty string; for example,
                    // after a failed design request an empty list shows a blank message.
                    view.showEmptyCase(design != null ? design.getEmptyOffersText() : "");
                } else {
                    view.hideEmptyCase();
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

    public void onOfferClicked(Offer offer) {
        navigator.navigateToOfferDetail(offer);
    }


}
