/*
 * Carries the single reserva entry an insert returns, read through parseReservation; the inherited
 * isSuccessful and getErrorMessage tell a real result from the empty fallback.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ReservationApiEntry;
import com.valteno.creatuaplicacion.global.model.Reservation;

public class InsertReservationApiResponse extends GenericApiResponse {
    ReservationApiEntry reserva;

    /**
     * A response without the entry gives an empty Reservation.
     */
    public Reservation parseReservation() {
        return reserva != null ? reserva.parseReservation() : new Reservation();
    }
}
