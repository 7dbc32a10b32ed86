/*
 * Reads the locally stored notifications through DBFlow and converts each NotificationDBEntry to a
 * CNotification before handing the list to the caller's listener. The query is built, made async
 * and executed in one chain, and the results arrive only through the callback, never as a return
 * value.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationDBImpl implements GetNotifications {

    /**
     * Reads every stored notification in a background transaction; the user is not used, and the
     * listener is called later from the result callback.
     */
    @Override
    public void getNotifications(User user, final Listener listener) {

        SQLite.select()
                .from(NotificationDBEntry.class)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<NotificationDBEntry>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction,
                                                  @Nullable List<NotificationDBEntry> tResult) {

                        // A new list is filled in the order the query returns, so the listener
                        // gets plain model objects rather than database entries.
                        List<CNotification> notifications = new ArrayList<>();
                        for (NotificationDBEntry dbEntry : tResult) {
                            notifications.add(dbEntry.parseNotification());
                        }

                        // A null listener is tolerated: the query still runs and its result is
                        // simply dropped.
                        if (listener != null) {
                            listener.onSuccess(notifications);
                        }
                    }
                })
                .execute();
    }
}
