/*
 * Wraps one Appointment as a list row, with an optional weak link to the Design that styles it.
 * Only the appointment can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class AppointmentListEntity extends ListEntity {
    Appointment appointment;
    /**
     * Weakly held, so the Design can be garbage-collected once nothing else keeps it strongly.
     * Readers must check get() for null.
     */
    WeakReference<Design> designWeakRef;

    public AppointmentListEntity(Appointment appointment, WeakReference<Design> designWeakRef) {
        this.appointment = appointment;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    /**
     * Leaves designWeakRef null, so getDesignWeakRef then returns null, not a cleared reference.
     */
    public AppointmentListEntity(Appointment appointment) {
        this.appointment = appointment;
    }
}
