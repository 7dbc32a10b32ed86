/*
 * Loads the Event list asynchronously, answering through success, error or no-internet callbacks
 * on the given listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

import java.util.List;

public interface GetEvents {

    void getEvents(Listener listener);

    interface Listener {
        void onSuccess(List<Event> events);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
