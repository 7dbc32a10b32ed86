/*
 * Turns the miscitas list into Appointment objects through AppointmentApiEntry.parseAppointment,
 * in the order sent. Without miscitas the result is an empty list, so an empty answer and a failed
 * one look alike unless isSuccessful is checked.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.AppointmentApiEntry;
import com.valteno.creatuaplicacion.global.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class GetAppointmentsApiResponse extends GenericApiResponse {
    List<AppointmentApiEntry> miscitas;

    public List<Appointment> parseAppointments() {
        List<Appointment> list = new ArrayList<>();
        if (miscitas != null) {
            for (AppointmentApiEntry e : miscitas) {
                list.add(e.parseAppointment());
            }
        }
        return list;
    }
}
