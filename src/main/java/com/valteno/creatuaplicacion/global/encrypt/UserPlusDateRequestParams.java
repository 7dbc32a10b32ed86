/*
 * Reuses EditProfileRequestParams unchanged, passing the user and the date straight to it, so it
 * yields exactly the same encoded fields.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

/**
 * The same parameters as EditProfileRequestParams: appId|id|email|password|deviceId|gcmToken|date.
 */
public class UserPlusDateRequestParams extends EditProfileRequestParams {

    public UserPlusDateRequestParams(User user, long date) {
        super(user, date);
    }
}
