/*
 * Wraps one Event as a list row, with an optional weak link to the Design that styles it. Only the
 * event can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class EventListEntity extends ListEntity {

    Event event;
    /**
     * Weakly held; get() returns null after the Design is collected.
     */
    WeakReference<Design> designWeakRef;

    public Event getEvent() {
        return event;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * The parameter is named item but stored as the event. designWeakRef stays null here.
     */
    public EventListEntity(Event item) {
        this.event = item;
    }

    public EventListEntity(Event item, WeakReference<Design> designWeakRef) {
        this.event = item;
        this.designWeakRef = designWeakRef;
    }
}
