/*
 * Loads offers through the injected source into a static shared list and resolves single offers by
 * id. Unlike the other lookups, a miss triggers one full reload through getOffers, which replaces
 * the shared list before the id is searched again. Errors and lack of connection from that reload
 * reach the caller's listener.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers cache is static and shared by all instances.
 */
public class OfferRepository implements GetOffers, GetOfferById {

    GetOffers getOffersApiDataSource;
    static List<Offer> offers = new ArrayList<>();

    public OfferRepository(GetOffers getOffersApiDataSource) {
        this.getOffersApiDataSource = getOffersApiDataSource;
    }

    @Override
    public void getOffers(final GetOffers.Listener listener) {
        getOffersApiDataSource.getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> responseOffers) {
                // Must run before the outer callback, since the retry in getOfferById reads the
                // list through findOffer, not through the callback argument.
                offers = responseOffers;
                listener.onSuccess(offers);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Looks in the cache first. An offer it does not hold (a push opens the detail with no list
     * loaded) is fetched with the whole list.
     */
    @Override
    public void getOfferById(final long id, final GetOfferById.Listener listener) {
        Offer offer = findOffer(id);
        if (offer != null) {
            listener.onSuccess(offer);
            return;
        }
        // Reloads at most once: a second miss ends in onError, not in another fetch.
        getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> responseOffers) {
                // Searches the cache, which the wrapper in getOffers has just replaced with
                // responseOffers.
                Offer offer = findOffer(id);
                if (offer != null) {
                    listener.onSuccess(offer);
                } else {
                    listener.onError(new Exception("Offer not found: " + id));
                }
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Linear scan that returns the first offer with the id, or null when none matches or the list
     * is empty.
     */
    private Offer findOffer(long id) {
        for (Offer offer : offers) {
            if (offer.getId() == id) {
                return offer;
            }
        }
        return null;
    }
}
