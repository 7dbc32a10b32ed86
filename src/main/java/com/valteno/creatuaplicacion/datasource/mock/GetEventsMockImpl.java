/*
 * Stands in for an event source and always answers with an empty list.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.ArrayList;

public class GetEventsMockImpl implements GetEvents {

    @Override
    public void getEvents(Listener listener) {
        // The listener is called synchronously, before getEvents returns, and a null listener
        // throws.
        listener.onSuccess(new ArrayList<Event>());
    }
}
