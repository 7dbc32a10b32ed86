/*
 * Turns the misreservas list into Reservation objects through
 * ReservationApiEntry.parseReservation, in the order sent. Without misreservas the result is an
 * empty list, so an empty answer and a failed one look alike unless isSuccessful is checked.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ReservationApiEntry;
import com.valteno.creatuaplicacion.global.model.Reservation;

import java.util.ArrayList;
import java.util.List;

public class GetReservationsApiResponse extends GenericApiResponse {
    List<ReservationApiEntry> misreservas;

    public List<Reservation> parseReservations() {
        List<Reservation> list = new ArrayList<>();
        if (misreservas != null) {
            for (ReservationApiEntry e : misreservas) {
                list.add(e.parseReservation());
            }
        }
        return list;
    }
}
