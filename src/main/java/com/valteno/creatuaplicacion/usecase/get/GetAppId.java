/*
 * Supplies the app id as a long, either directly or through a success-only callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetAppId {
    long getAppId();

    void getAppIdAsync(Listener listener);

    interface Listener {
        void onSuccess(long appId);
    }
}
