/*
 * Inserts an Appointment and passes the resulting Appointment or an exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Appointment;

public interface InsertAppointment {

    void insertAppointment(Appointment appointment, Listener listener);

    interface Listener {
        void onSuccess(Appointment appointment);

        void onError(Exception e);
    }
}
