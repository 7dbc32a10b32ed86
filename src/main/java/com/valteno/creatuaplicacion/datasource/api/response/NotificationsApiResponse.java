/*
 * Carries a notifications response with two parts: new notifications, converted one by one into
 * CNotification, and the ids of notifications deleted on the server.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NotificationApiEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsApiResponse extends GenericApiResponse {
    List<NotificationApiEntry> notificaciones;
    List<Long> notificacionesborradas;

    public List<CNotification> parseNotifications() {
        List<CNotification> notifications = new ArrayList<>();
        // A missing list gives an empty list, newly built on each call.
        if (notificaciones != null) {
            for (NotificationApiEntry notificationEntry : notificaciones) {
                notifications.add(notificationEntry.parseNotification());
            }
        }

        return notifications;
    }

    public List<Long> parseDeletedNotifications() {
        // Returns the stored list itself, not a copy, so a caller's changes reach this response.
        // When the list is null, it returns an immutable empty list that rejects add.
        return notificacionesborradas != null ? notificacionesborradas : Collections.<Long>emptyList();
    }
}
