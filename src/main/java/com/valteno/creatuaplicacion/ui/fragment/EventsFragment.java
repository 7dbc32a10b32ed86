/*
 * Connects RecyclerFragment to an EventsPresenter. onCreateView lets the parent create the view,
 * picks the event source and builds the presenter with that source and the user repository. It
 * registers this fragment as both view and navigator before calling initialize. After that the
 * presenter drives everything: getData and row taps go to it, and it answers through showEvents or
 * showEventsUsingDesign, showError, or navigateToEventDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.EventsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists events and opens an event's detail screen when its row is tapped. The events come from
 * the given source: the app's events by default, or the user's own ones.
 */
public class EventsFragment extends RecyclerFragment implements EventsPresenter.MVPView, EventsPresenter.Navigator {

    GetEvents getEvents;
    EventsPresenter presenter;
    UserRepository userRepository;

    /**
     * The app's events, from the events repository. Also used when the system restores the
     * fragment.
     */
    public EventsFragment() {
    }

    /**
     * The source lives only in this field. onCreateView keeps it when it is set and fills in the
     * events repository when it is null.
     */
    public EventsFragment(GetEvents getEvents) {
        this.getEvents = getEvents;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The repository gets the application context, while the presenter gets the fragment's
        // context.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        if (getEvents == null) {
            getEvents = MainModule.getEventRepository();
        }

        presenter = new EventsPresenter(getContext(), getEvents, userRepository);
        // View and navigator are set before initialize, so the presenter has somewhere to report
        // to from its first call.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter loads the design and the events here, on every return to the screen.
        presenter.resume();
    }

    @Override
    protected void getData() {
        // Loading is left entirely to the presenter, and this fragment never calls getEvents
        // itself.
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because showEvents and showEventsUsingDesign only ever put
        // EventListEntity rows in the list.
        presenter.onEventClicked(((EventListEntity) entity).getEvent());
    }

    /**
     * Event rows have no widget actions, so the five widget callbacks are empty.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {

    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showEvents(List<Event> events) {
        List<ListEntity> list = new ArrayList<>();
        for (Event event : events) {
            // Without a design, each row is built from the event alone.
            list.add(new EventListEntity(event));
        }
        populateList(list);
    }

    @Override
    public void showEventsUsingDesign(List<Event> events, Design design) {
        List<ListEntity> list = new ArrayList<>();
        for (Event event : events) {
            // Each row gets only a weak reference to the design, and this fragment keeps no
            // reference of its own.
            list.add(new EventListEntity(event, new WeakReference<Design>(design)));
        }
        populateList(list);
    }

    @Override
    public void navigateToEventDetail(Event event) {
        Intent intent = new Intent(getContext(), EventDetailActivity.class);
        // The event is passed to the detail screen only as its id, under the eventId key.
        intent.putExtra("eventId", event.getId());
        startActivity(intent);
        // This call follows startActivity so the slide animation applies to the screen just
        // started.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
