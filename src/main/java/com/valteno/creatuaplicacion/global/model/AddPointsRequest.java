/*
 * Immutable holder of the app id, the code and the user for a points request, exposed through
 * getters only.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * Adds the points of a scanned or typed code to the user's balance in this app.
 */
public class AddPointsRequest {

    long appId;
    String code;
    User user;

    public AddPointsRequest(long appId, String code, User user) {
        this.appId = appId;
        this.code = code;
        this.user = user;
    }

    public long getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }
}
