/*
 * Abstraction over a push payload, so handlers read values by key without depending on the FCM
 * message class.
 */
package com.valteno.creatuaplicacion.global.fcm;

/**
 * The data of a received push, read by key.
 */
public abstract class AbsPushMessage {

    public abstract boolean hasData();

    public abstract boolean contains(String key);

    /**
     * Null when the key is absent.
     */
    public abstract String getData(String key);
}
