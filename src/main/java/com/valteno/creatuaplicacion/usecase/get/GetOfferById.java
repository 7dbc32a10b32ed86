/*
 * Fetches one Offer by numeric id asynchronously, with success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

public interface GetOfferById {

    void getOfferById(long id, Listener listener);

    interface Listener {
        void onSuccess(Offer offer);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
