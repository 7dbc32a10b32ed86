/*
 * Loads events from an API source and keeps the last successful result in a static list shared by
 * every instance. getEventById searches that list without any network call, so lookups succeed
 * only after getEvents has succeeded at least once in the process. Subscribing goes straight to
 * its own source, and each callback is relayed unchanged.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import java.util.ArrayList;
import java.util.List;

public class EventRepository implements GetEvents, GetEventById, SubscribeToEvent {

    GetEvents getEventsApiDataSource;
    GetEvents getEventsMockDataSource;
    SubscribeToEvent subscribeToEventDataSource;
    /**
     * Static, so a new repository instance still sees events loaded through an earlier one.
     */
    static List<Event> events = new ArrayList<>();

    public EventRepository(GetEvents getEventsApiDataSource,
                           GetEvents getEventsMockDataSource,
                           SubscribeToEvent subscribeToEventDataSource) {
        this.getEventsApiDataSource = getEventsApiDataSource;
        this.getEventsMockDataSource = getEventsMockDataSource;
        this.subscribeToEventDataSource = subscribeToEventDataSource;
    }

    @Override
    public void getEvents(final GetEvents.Listener listener) {

        getEventsApiDataSource.getEvents(new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> responseEvents) {
                // Keeps the response list itself rather than a copy, so the caller and the cache
                // share one list.
                events = responseEvents;
                listener.onSuccess(events);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }

        });

    }

    @Override
    public void getEventById(long id, GetEventById.Listener listener) {

        boolean eventFound = false;
        // The flag stops the scan at the first event with this id, so onSuccess runs at most once.
        for (int i = 0; i < events.size() && !eventFound; i++) {
            Event event = events.get(i);
            if (event.getId() == id) {
                listener.onSuccess(event);
                eventFound = true;
            }
        }
        // Reached when the id is absent or no load has filled the list yet.
        if (!eventFound) {
            listener.onError(new Exception("Event not found: " + id));
        }
    }

    @Override
    public void subscribeToEvent(User user, Event event, final SubscribeToEvent.Listener listener) {

        // Callbacks are relayed one to one, and nothing is cached on subscribe.
        subscribeToEventDataSource.subscribeToEvent(user, event, new SubscribeToEvent.Listener() {
            @Override
            public void onSuccess(User user, Event event) {
                listener.onSuccess(user, event);
            }

            @Override
            public void onFailure(Exception error) {
                listener.onFailure(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
