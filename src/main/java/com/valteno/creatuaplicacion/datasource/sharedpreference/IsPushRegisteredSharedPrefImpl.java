/*
 * Reads the push-registered flag that RegisterPushSharedPrefImpl and UnregisterPushSharedPrefImpl
 * write, through PreferenceHelper; a device that has never registered reads false because a
 * missing key gives the default.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;

public class IsPushRegisteredSharedPrefImpl implements IsPushRegistered {

    /**
     * Written by RegisterPushSharedPrefImpl and UnregisterPushSharedPrefImpl.
     */
    public static final String PREFERENCE_PUSH_REGISTERED = "pushRegistered";

    Context appContext;

    public IsPushRegisteredSharedPrefImpl(Context context) {
        appContext = context;
    }

    @Override
    public boolean isPushRegistered() {
        // Uses the same constant the writers use, so all three classes always agree on the key.
        return PreferenceHelper.getBoolean(appContext, PREFERENCE_PUSH_REGISTERED);
    }
}
