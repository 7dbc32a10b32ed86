/*
 * Requests the reservations for the given User and reports a reservation list, an exception, or a
 * no-internet signal to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserReservations {

    void getUserReservations(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Reservation> reservations);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }
}
