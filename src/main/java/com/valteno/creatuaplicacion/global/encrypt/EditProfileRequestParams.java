package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileRequestParams extends BaseEncrypt {
    User user;
    long randomDate;

    public EditProfileRequestParams(User user, long randomDate){
        this.user = user;
        this.randomDate = randomDate;
    }

    /**
     * The params to compose the encrypted string, separated by '|'
     *
     * @return the params as a string
     */
    @Override
    public String getParameters() {
        // Fixed order: appId|id|email|password|deviceId|gcmToken|randomDate. Null fields appear as
        // "null", and a '|' inside a value shifts the fields that follow.
        String parameters =
                user.getAppId()+"|"+
                user.getId()+"|"+
                user.getEmail()+"|"+
                user.getPassword()+"|"+
                user.getDeviceId()+"|"+
                user.getGcmToken()+"|"+randomDate;
        return parameters;
    }
}
