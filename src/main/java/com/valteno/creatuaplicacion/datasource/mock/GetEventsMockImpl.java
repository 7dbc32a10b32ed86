package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.ArrayList;
import java.util.List;

public class GetEventsMockImpl implements GetEvents {

    @Override
    public void getEvents(Listener listener) {
        List<Event> events = new ArrayList<>();
        events.add(createEvent(1, "Jornada de puertas abiertas", System.currentTimeMillis() + 86400000L));
        events.add(createEvent(2, "Charla de higiene dental", System.currentTimeMillis() + 7 * 86400000L));
        listener.onSuccess(events);
    }

    private Event createEvent(long id, String title, long date) {
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        event.setDescription("Evento de ejemplo");
        event.setDate(date);
        event.setTimeStr("18:00");
        return event;
    }
}
