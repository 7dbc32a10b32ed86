/*
 * Returns the FCM token as a plain string, synchronously, with no callback or error path.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetFCMToken {
    String getFcmToken();
}
