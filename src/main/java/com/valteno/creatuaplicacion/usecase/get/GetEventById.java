/*
 * Looks up one Event by numeric id asynchronously; the listener gets the event, an exception, or a
 * no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

public interface GetEventById {

    void getEventById(long id, Listener listener);

    interface Listener {
        void onSuccess(Event event);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
