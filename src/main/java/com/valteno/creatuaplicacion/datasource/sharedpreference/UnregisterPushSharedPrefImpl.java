/*
 * Clears the local push-registered flag read by IsPushRegisteredSharedPrefImpl by writing false,
 * then reports success synchronously with the user it was given; no network call is made.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;

/**
 * Marks push as no longer registered. UserRepository calls it with a null listener.
 */
public class UnregisterPushSharedPrefImpl implements UnregisterPush {

    Context appContext;

    public UnregisterPushSharedPrefImpl(Context context) {
        appContext = context;
    }

    @Override
    public void unregisterPush(User user, Listener listener) {
        // Writes false rather than removing the key; a later read gives false either way.
        PreferenceHelper.putBoolean(appContext, IsPushRegisteredSharedPrefImpl.PREFERENCE_PUSH_REGISTERED, false);
        if (listener != null) {
            listener.onSuccess(user);
        }
    }
}
