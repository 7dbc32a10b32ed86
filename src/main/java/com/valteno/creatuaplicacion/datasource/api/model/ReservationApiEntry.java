/*
 * Maps one reservation entry onto a Reservation model. The date text is parsed through DateUtil,
 * and the numeric status is passed through unchanged.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class ReservationApiEntry {

    long id;
    int estado;
    String fecha;
    String nombre;
    String email;
    String telefono;
    String textoreserva;

    public Reservation parseReservation() {
        Reservation item = new Reservation();

        item.setId(id);
        // This class sets no defaults, so an unassigned fecha reaches DateUtil.parseDate as null.
        item.setDate(DateUtil.parseDate(fecha));
        item.setEmail(email);
        item.setName(nombre);
        item.setTelephone(telefono);
        item.setText(textoreserva);
        item.setStatus(estado);

        return item;
    }
}
