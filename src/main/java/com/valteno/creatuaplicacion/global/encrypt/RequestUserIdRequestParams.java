package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class RequestUserIdRequestParams extends BaseEncrypt {
    User user;
    String date;

    public RequestUserIdRequestParams(User user, String date){

        this.user = user;
        this.date = date;
    }

    /**
     * The params to compose the encrypted string, separated by '|'
     *
     * @return the params as a string
     */
    @Override
    public String getParameters() {
        // Produces "appId|deviceId|date". %d needs an integral appId, otherwise format throws. A
        // null deviceId or date prints "null".
        return String.format("%d|%s|%s", user.getAppId(), user.getDeviceId(), date);
    }
}
