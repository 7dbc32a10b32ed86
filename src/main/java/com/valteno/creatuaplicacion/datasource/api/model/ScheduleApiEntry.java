/*
 * Maps one day of opening hours to a Schedule: dia, the cerrado flag and two opening and closing
 * pairs, all copied as strings without any parsing.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Schedule;

class ScheduleApiEntry {
    String dia;
    boolean cerrado;
    String apertura;
    String cierre;
    String apertura2;
    String cierre2;

    public Schedule parseSchedule() {
        Schedule obj = new Schedule();
        obj.setDaySchedule(dia);
        obj.setClosed(cerrado);
        obj.setOpening(apertura);
        obj.setClosing(cierre);
        obj.setOpening2(apertura2);
        obj.setClosing2(cierre2);
        return obj;
    }
}
