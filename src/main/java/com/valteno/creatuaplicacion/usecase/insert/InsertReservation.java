/*
 * Inserts a Reservation and reports the resulting Reservation or an exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Reservation;

public interface InsertReservation {

    void insertReservation(Reservation reservation, Listener listener);

    interface Listener {
        void onSuccess(Reservation reservation);

        void onError(Exception e);

    }
}
