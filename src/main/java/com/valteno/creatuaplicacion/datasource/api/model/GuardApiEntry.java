/*
 * Maps one guard entry from the backend to a Guard; the id, telefono and observaciones are copied
 * as they are, and the four interval strings each go through DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * Each interval goes as its start and end date and time; an empty second interval parses to 0.
 */
public class GuardApiEntry {
    long idGuardia;
    String telefono = "";
    String observaciones = "";
    String inicio1;
    String fin1;
    String inicio2;
    String fin2;

    public Guard parseGuard() {
        Guard obj = new Guard();
        obj.setId(idGuardia);
        obj.setTelephone(telefono);
        obj.setObservations(observaciones);
        // The first pair feeds startDate and endDate and the second pair the setters ending in 2;
        // each string is parsed on its own, and nothing here checks that an end falls after its
        // start.
        obj.setStartDate(DateUtil.parseDate(inicio1));
        obj.setEndDate(DateUtil.parseDate(fin1));
        obj.setStartDate2(DateUtil.parseDate(inicio2));
        obj.setEndDate2(DateUtil.parseDate(fin2));
        return obj;
    }
}
