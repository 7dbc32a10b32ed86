/*
 * Converts one notification from the backend into a CNotification, parsing fecha with
 * DateUtil.parseDate and turning the integer leida into a boolean read flag.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NotificationApiEntry {
    long id;
    String titulo;
    String texto;
    String fecha;
    int tipo;
    String path;
    long iditem;
    int leida;

    public CNotification parseNotification() {
        CNotification obj = new CNotification();
        obj.setId(id);
        obj.setTitle(titulo);
        obj.setText(texto);
        obj.setDate(DateUtil.parseDate(fecha));
        obj.setType(tipo);
        obj.setPath(path);
        obj.setItemId(iditem);
        // Any positive leida counts as read, and 0 or a negative value counts as unread.
        obj.setRead(leida > 0);
        return obj;
    }
}
