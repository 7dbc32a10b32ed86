/*
 * Deletes the given CNotification, and callers get no result back.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface DeleteNotification {
    void deleteNotification(CNotification notification);
}
