/*
 * Saves notifications to the local database through NotificationDBEntry, either silently or with a
 * callback.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;

/**
 * Both overloads store the notification keyed by its id; saving an existing id replaces that row.
 */
public class InsertNotificationDBImpl implements InsertNotification {
    @Override
    public void insertNotification(CNotification cNotification) {

        NotificationDBEntry dbEntry = new NotificationDBEntry(cNotification);
        dbEntry.save();
    }

    @Override
    public void insertNotification(CNotification cNotification, Listener listener) {

        NotificationDBEntry dbEntry = new NotificationDBEntry(cNotification);
        dbEntry.save();
        // Runs only after save returns. It passes the same CNotification it was given, not one
        // read back from the database.
        listener.onSuccess(cNotification);
    }
}
