/*
 * Turns the eventos list into Event objects one by one, keeping the order sent; an answer without
 * eventos gives an empty list, never null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.EventApiEntry;
import com.valteno.creatuaplicacion.global.model.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsApiResponse extends GenericApiResponse {
    List<EventApiEntry> eventos;

    public List<Event> parseEvents() {
        List<Event> list = new ArrayList<>();
        if (eventos != null) {
            for (EventApiEntry e : eventos) {
                list.add(e.parseEvent());
            }
        }
        return list;
    }
}
