/*
 * Inserts a CNotification through two overloads: one with no callback, and one whose Listener
 * receives the notification or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface InsertNotification {
    void insertNotification(CNotification cNotification);

    void insertNotification(CNotification cNotification, Listener listener);

    interface Listener {

        void onSuccess(CNotification cNotification);

        void onError(Exception e);

    }
}
