/*
 * Gson-mapped event record converted into an Event, with the date parsed through
 * DateUtil.parseDateSimple and the time kept as its raw string.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class EventApiEntry {
    long idEvento = 0;
    String titulo = "";
    String descripcion = "";
    String fecha = "";
    String hora = "";
    String path = "";
    int permiteinscripciones = 0;
    int inscrito = 0;
    int width = 0;
    int height = 0;

    public Event parseEvent(){
        Event obj = new Event();
        obj.setId(idEvento);
        obj.setDescription(descripcion);
        obj.setTitle(titulo);
        obj.setDate(DateUtil.parseDateSimple(fecha));
        obj.setTimeStr(hora);
        obj.setImagePath(path);
        obj.setWidth(width);
        obj.setHeight(height);
        // The server sends these as integers, and any positive value means true. Both 0 and an
        // absent key give false, since the fields default to 0.
        obj.setAllowsSubscriptions(permiteinscripciones > 0);
        obj.setUserSubscribed(inscrito > 0);
        return obj;
    }

}
