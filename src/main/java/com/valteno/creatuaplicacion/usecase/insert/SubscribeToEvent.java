/*
 * Subscribes a User to an Event; the Listener receives both on success, a no-internet signal, or
 * an exception through onFailure.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;

public interface SubscribeToEvent {

    void subscribeToEvent(User user, Event event, Listener listener);

    interface Listener {
        void onSuccess(User user, Event event);

        void onNoInternetAvailable();

        void onFailure(Exception e);
    }
}
