/*
 * Fetches one CNotification by numeric id asynchronously, reporting only success or an exception
 * to the listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface GetNotificationById {

    void getNotificationById(long id, Listener listener);

    interface Listener {
        void onSuccess(CNotification notification);

        void onError(Exception e);
    }
}
