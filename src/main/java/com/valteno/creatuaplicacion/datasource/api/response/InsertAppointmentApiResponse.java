/*
 * Carries the single cita entry an insert returns, read through parseAppointment; the inherited
 * isSuccessful tells a real result from the empty fallback.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.AppointmentApiEntry;
import com.valteno.creatuaplicacion.global.model.Appointment;

public class InsertAppointmentApiResponse extends GenericApiResponse {
    AppointmentApiEntry cita;

    /**
     * A response without the entry gives an empty Appointment.
     */
    public Appointment parseAppointment() {
        return cita != null ? cita.parseAppointment() : new Appointment();
    }
}
