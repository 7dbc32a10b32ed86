/*
 * Loads the Offer list asynchronously; the listener receives the list, an exception, or a
 * no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.List;

public interface GetOffers {

    void getOffers(Listener listener);

    interface Listener {
        void onSuccess(List<Offer> offers);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
