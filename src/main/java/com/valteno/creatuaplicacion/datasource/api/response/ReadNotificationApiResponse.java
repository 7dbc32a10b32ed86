/*
 * Reports the result of marking a notification as read. It returns a new CNotification whose only
 * set field is the read flag, true for any positive leida.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.CNotification;

public class ReadNotificationApiResponse extends GenericApiResponse {
    int leida;

    public CNotification parseNotification() {
        CNotification notification = new CNotification();

        notification.setRead(leida > 0);

        return notification;
    }
}
