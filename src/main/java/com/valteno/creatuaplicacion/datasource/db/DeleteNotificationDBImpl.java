/*
 * Removes the stored notification row whose id matches the given notification, sending the delete
 * through DBFlow's asynchronous transaction so the caller is not blocked.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.delete.DeleteNotification;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Implementation of the delete interface.
 */
public class DeleteNotificationDBImpl implements DeleteNotification {


    @Override
    public void deleteNotification(CNotification notification) {
        // Returns before the delete finishes and reports no outcome; an id with no matching row
        // deletes nothing.
        SQLite.delete(NotificationDBEntry.class)
                .where(NotificationDBEntry_Table.id.is(notification.getId()))
                .async()
                .execute();
    }
}
