/*
 * Maps a CNotification to a row of the NotificationDBEntry table and back. The CNotification
 * constructor copies every field into the columns before saving, and parseNotification builds a
 * fresh CNotification from a loaded row. Both directions copy the same eight fields, so a field
 * added to one must also be added to the other and to the table's columns.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Representation of a Notification in the app database.
 */
@Table(database = AppDatabase.class)
public class NotificationDBEntry extends BaseModel {

    /**
     * The notification id is the primary key, so saving the same notification again overwrites
     * its row.
     */
    @PrimaryKey
    long id;

    /**
     * The fields have no access modifier so that the adapter in this package can assign them
     * directly. Making them private would break it.
     */
    @Column
    String title;

    @Column
    String text;

    @Column
    long date;

    @Column
    int type;

    @Column
    String path;

    @Column
    long itemId;

    /**
     * Kept as a boolean here, while the adapter stores it as the integer 1 or 0.
     */
    @Column
    boolean read;

    /**
     * The adapter's newInstance uses this to get an empty entry before filling it from a cursor.
     */
    public NotificationDBEntry() {
    }

    public NotificationDBEntry(CNotification notification) {
        this.id = notification.getId();
        this.title = notification.getTitle();
        this.text = notification.getText();
        this.date = notification.getDate();
        this.type = notification.getType();
        this.path = notification.getPath();
        this.itemId = notification.getItemId();
        this.read = notification.isRead();
    }

    /**
     * Returns a new CNotification on every call, so changing it does not touch this entry or its
     * row.
     */
    public CNotification parseNotification() {

        CNotification obj = new CNotification();
        obj.setId(id);
        obj.setTitle(title);
        obj.setText(text);
        obj.setDate(date);
        obj.setType(type);
        obj.setPath(path);
        obj.setItemId(itemId);
        obj.setRead(read);

        return obj;
    }
}
