/*
 * Lists events and styles them with the app design when it has a header color. Each resume fetches
 * the design and then the events, so the list refreshes every time the screen returns. If the
 * design fails or there is no connection, the message is shown and the events are still requested,
 * with no design. The view also gets an empty-state text for an empty list, and taps on events go
 * to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.List;

public class EventsPresenter extends Presenter<EventsPresenter.MVPView, EventsPresenter.Navigator> {

    Context context;
    /**
     * Source of the event list, queried again on every resume.
     */
    GetEvents getEventsDataSource;
    UserRepository userRepository;

    public interface MVPView extends AbsMVPView {
        void showError(String errorMessage);

        void showEventsUsingDesign(List<Event> events, Design design);

        void showEvents(List<Event> events);

        void showEmptyCase(String emptyText);

        void hideEmptyCase();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToEventDetail(Event event);
    }

    public EventsPresenter(Context context, GetEvents getEventsDataSource, UserRepository userRepository) {
        this.context = context;
        this.getEventsDataSource = getEventsDataSource;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestEvents(design);
            }

            @Override
            public void onError(Exception exception) {
                // A null design is passed so that a failed design request still lets the list
                // load.
                requestEvents(null);
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestEvents(null);
            }
        });
    }

    @Override
    public void pause() {
        
    }

    @Override
    public void destroy() {
        
    }

    public void onDataRequested() {
        
    }

    /**
     * design may be null. The styled list is used only when the design exists and has a header
     * color. The empty-state text comes from any non-null design, even one without a header color,
     * and is an empty string when design is null.
     */
    protected void requestEvents(final Design design) {
        getEventsDataSource.getEvents(new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> events) {
                if (design != null && design.hasHeaderColor()) {
                    view.showEventsUsingDesign(events, design);
                } else {
                    view.showEvents(events);
                }

                if (events.isEmpty()) {
                    view.showEmptyCase(design != null ? design.getEmptyEventsText() : "");
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Passes the tapped item on as given; no further event data is loaded here.
     */
    public void onEventClicked(Event event) {
        navigator.navigateToEventDetail(event);
    }
}
