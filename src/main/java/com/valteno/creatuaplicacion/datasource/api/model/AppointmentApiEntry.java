/*
 * Holds one appointment as Gson fills it from JSON and copies it into the app's Appointment model.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * ReservationApiEntry's fields, with the text as textocita, plus the commercial consent.
 */
public class AppointmentApiEntry {

    /**
     * Gson matches these fields by name to JSON keys, so renaming one breaks parsing; absent keys
     * leave 0, false or null.
     */
    long id;
    int estado;
    String fecha;
    String nombre;
    String email;
    String telefono;
    String textocita;
    boolean comercial;

    public Appointment parseAppointment() {
        Appointment item = new Appointment();

        item.setId(id);
        item.setDate(DateUtil.parseDate(fecha));
        item.setEmail(email);
        item.setName(nombre);
        item.setTelephone(telefono);
        item.setText(textocita);
        item.setStatus(estado);
        item.setCommercialConsentGivenByUser(comercial);

        return item;
    }
}
