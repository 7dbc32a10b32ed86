/*
 * Sets an app id either directly or through an async call, whose Listener receives an id or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface SetAppId {
    void setAppId(long appId);

    void setAppIdAsync(long appId, Listener listener);

    interface Listener {
        void onSuccess(long appId);

        void onError(Exception e);
    }
}
