/*
 * Fetches the Design for the given app id asynchronously, with success, error and no-internet
 * callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Design;

public interface GetDesign {

    void getDesign(long appId, Listener listener);

    interface Listener {
        void onSuccess(Design design);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
