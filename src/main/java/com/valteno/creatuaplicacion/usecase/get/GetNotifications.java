/*
 * Loads the CNotification list for a given User asynchronously; the listener has one method each
 * for the list, the deleted ids, an exception and a missing internet connection, so a caller must
 * handle each of these outcomes.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetNotifications {

    void getNotifications(User user, Listener listener);

    /**
     * Besides the list, the ids of notifications deleted on the server come through their own
     * callback.
     */
    interface Listener {
        void onSuccess(List<CNotification> notifications);

        void onDeletedNotificationIds(List<Long> deletedNotificationIds);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
