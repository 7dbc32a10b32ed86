/*
 * Fetches one Guard by numeric id asynchronously; the listener receives it, an exception, or a
 * no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

public interface GetGuardById {

    void getGuardById(long id, Listener listener);

    interface Listener {
        void onSuccess(Guard guard);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
