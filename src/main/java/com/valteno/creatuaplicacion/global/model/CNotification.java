/*
 * Notification data with title, text, content path, date, type, item id and read state; isTypePdf
 * and isTypeImage classify it by comparing type with the two constants.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A notification sent to the app. type tells how its content is shown: plain text, an image or a
 * PDF found at path. itemId holds the offer id of an offer notification.
 */
public class CNotification {

    /**
     * Type codes as the backend and the push payload send them. Any other code, such as the
     * welcome notice's 1, is plain text.
     */
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_PDF = 3;

    long id;
    String title, text, path;
    long date;
    /**
     * Compared only against TYPE_IMAGE and TYPE_PDF; any other value, including 0 in an object
     * whose type was never set, reads as plain text.
     */
    int type;
    long itemId;
    /**
     * Starts false, so a newly built notification counts as unread until setRead(true) is called.
     */
    boolean read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * The two checks are exclusive, so at most one of them is true for any notification.
     */
    public boolean isTypePdf() {
        return type == TYPE_PDF;
    }

    public boolean isTypeImage() {
        return type == TYPE_IMAGE;
    }
}
