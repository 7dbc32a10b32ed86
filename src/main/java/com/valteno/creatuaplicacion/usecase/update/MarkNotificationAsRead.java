/*
 * Contract for marking a notification read; its listener gets the notification back on success, a
 * no-internet call, or the failure exception.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface MarkNotificationAsRead {

    interface Listener {
        void onSuccess(CNotification notification);

        void onNoInternetAvailable();

        void onError(Exception exception);
    }

    void markNotificationAsRead(CNotification notification, Listener listener);

}
