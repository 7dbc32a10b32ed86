/*
 * Writes the app id into SharedPreferences under the key that LoggedUserFacade reads, so the next
 * getLoggedUser returns it as the user's app id. Unlike the facade, it writes any value, including
 * 0. The async form writes and then calls the listener synchronously with the same id.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.SetAppId;

public class SetAppIdSharedPrefImpl implements SetAppId {

    Context appContext;

    public SetAppIdSharedPrefImpl(Context context) {
        // The context is stored as given, not converted to the application context.
        appContext = context;
    }

    @Override
    public void setAppId(long appId) {
        PreferenceHelper.putLong(appContext, LoggedUserFacade.PREFERENCE_APP_ID, appId);
    }

    @Override
    public void setAppIdAsync(long appId, Listener listener) {
        PreferenceHelper.putLong(appContext, LoggedUserFacade.PREFERENCE_APP_ID, appId);
        listener.onSuccess(appId);
    }
}
