/*
 * Shows the offers in a recycler list and routes taps through an OffersPresenter that reports back
 * through this fragment's view and navigator methods. onCreateView builds the presenter from
 * MainModule's offer and user repositories, registers this fragment, and calls initialize() last.
 * When the base class asks for data, the presenter answers with showOffers or
 * showOffersUsingDesign, each wrapping every Offer in an OfferListEntity for populateList, or with
 * one of the two error methods. A tapped row's Offer goes back to the presenter, which decides
 * whether to call navigateToOfferDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.OffersPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the active offers and opens an offer's detail screen when its row is tapped.
 */
public class OffersFragment extends RecyclerFragment implements OffersPresenter.MVPView, OffersPresenter.Navigator {

    OffersPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The user repository gets the application context, while the presenter itself gets the
        // fragment's context.
        presenter = new OffersPresenter(getContext(), MainModule.getOfferRepository(),
                MainModule.getUserRepository(getContext().getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast relies on both show methods building only OfferListEntity rows.
        presenter.onOfferClicked(((OfferListEntity) entity).getOffer());
    }

    /**
     * Offer rows only answer a background tap; the five widget callbacks are deliberately no-ops.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {

    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showNoInternetMessage() {
        // The no-internet case uses a fixed string resource rather than a message from the
        // presenter.
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showOffers(List<Offer> offers) {
        List<ListEntity> list = new ArrayList<>();
        // Without a design, the rows use OfferListEntity's one-argument constructor.
        for (Offer offer : offers) {
            list.add(new OfferListEntity(offer));
        }
        populateList(list);
    }

    @Override
    public void showOffersUsingDesign(List<Offer> offers, Design design) {
        List<ListEntity> list = new ArrayList<>();
        for (Offer offer : offers) {
            // Each row gets its own WeakReference to one shared Design, so the design must stay
            // referenced elsewhere while the list is shown.
            list.add(new OfferListEntity(offer, new WeakReference<Design>(design)));
        }
        populateList(list);
    }

    @Override
    public void navigateToOfferDetail(Offer offer) {
        Intent intent = new Intent(getContext(), OfferDetailActivity.class);
        // The detail screen receives only the offer's id under the literal key offerId.
        intent.putExtra("offerId", offer.getId());
        startActivity(intent);
        // Must follow startActivity so the slide animation applies to the transition it just
        // started.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
