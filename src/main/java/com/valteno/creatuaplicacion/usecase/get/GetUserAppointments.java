/*
 * Requests the appointments for the given User and reports an appointment list, an exception, or a
 * no-internet signal to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserAppointments {

    void getUserAppointments(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Appointment> appointments);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
