/*
 * Mutable push payload: whoever builds it sets hasData and copies each key and value in, and
 * readers then query the map.
 */
package com.valteno.creatuaplicacion.global.fcm;

import java.util.HashMap;
import java.util.Map;

/**
 * A push built from the data map of an FCM RemoteMessage.
 */
public class PushMessage extends AbsPushMessage {

    /**
     * Kept apart from the map, so hasData can be true even before any entry has been added.
     */
    boolean hasData;
    Map<String, String> data = new HashMap<>();

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public boolean contains(String key) {
        return data.containsKey(key);
    }

    @Override
    public String getData(String key) {
        return data.get(key);
    }
}
