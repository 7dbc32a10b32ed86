package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class UserPlusDateRequestParams extends BaseEncrypt {
    User user;
    long date;

    public UserPlusDateRequestParams(User user, long date) {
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
        // Same order as EditProfileRequestParams: appId|id|email|password|deviceId|gcmToken|date.
        return user.getAppId() + "|" +
                user.getId() + "|" +
                user.getEmail() + "|" +
                user.getPassword() + "|" +
                user.getDeviceId() + "|" +
                user.getGcmToken() + "|" + date;
    }
}
