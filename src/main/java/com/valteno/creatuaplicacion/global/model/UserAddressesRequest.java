/*
 * Pairs an application id with a user for an addresses request; both are set in the constructor,
 * and the class has no setters.
 */
package com.valteno.creatuaplicacion.global.model;

public class UserAddressesRequest {

    long appId;
    User user;

    public UserAddressesRequest(long appId, User user) {
        this.appId = appId;
        this.user = user;
    }

    public long getAppId() {
        return appId;
    }

    public User getUser() {
        return user;
    }
}
