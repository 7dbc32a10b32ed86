/*
 * Records push registration only locally by setting the flag that IsPushRegisteredSharedPrefImpl
 * reads, then reports success synchronously with the same user it was given; no network call is
 * made.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

/**
 * Marks push as registered. UserRepository calls it with a null listener.
 */
public class RegisterPushSharedPrefImpl implements RegisterPush {

    Context appContext;

    public RegisterPushSharedPrefImpl(Context context) {
        appContext = context;
    }

    @Override
    public void registerPush(User user, Listener listener) {
        PreferenceHelper.putBoolean(appContext, IsPushRegisteredSharedPrefImpl.PREFERENCE_PUSH_REGISTERED, true);
        // The flag is written before this check, so it is set even when there is no listener to
        // notify.
        if (listener != null) {
            listener.onSuccess(user);
        }
    }
}
