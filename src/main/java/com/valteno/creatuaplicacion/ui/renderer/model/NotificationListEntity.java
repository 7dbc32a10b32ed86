/*
 * Wraps one CNotification as a list row, with an optional weak link to the Design that styles it.
 * Only the notification can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class NotificationListEntity extends ListEntity {

    CNotification notification;
    /**
     * Weak link: the Design can be garbage-collected while this row still exists, so readers must
     * null-check get().
     */
    WeakReference<Design> designWeakRef;

    public CNotification getNotification() {
        return notification;
    }

    public void setNotification(CNotification notification) {
        this.notification = notification;
    }

    /**
     * Without a design, the field stays null and getDesignWeakRef returns null rather than a
     * reference to check.
     */
    public NotificationListEntity(CNotification notification) {
        this.notification = notification;
    }

    public NotificationListEntity(CNotification notification, WeakReference<Design> designWeakRef) {
        this.notification = notification;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
