/*
 * Wraps one Reservation as a list row, with an optional weak link to the Design that styles it.
 * Only the reservation can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class ReservationListEntity extends ListEntity {

    Reservation reservation;
    /**
     * Weak link: get() returns null once the Design has been collected elsewhere.
     */
    WeakReference<Design> designWeakRef;

    /**
     * Stores both values. The one-argument constructor below leaves the design link unset.
     */
    public ReservationListEntity(Reservation reservation, WeakReference<Design> designWeakRef) {
        this.reservation = reservation;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    /**
     * designWeakRef stays null, so getDesignWeakRef returns null itself rather than a cleared
     * reference.
     */
    public ReservationListEntity(Reservation reservation) {
        this.reservation = reservation;
    }
}
