/*
 * Supplies the current app id from the preferences, both directly and through a listener.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;

/**
 * Reads the stored app id. Until one is stored, and after logout clears every preference, this
 * app's own id from the build answers.
 */
public class GetAppIdSharedPrefImpl implements GetAppId {

    Context appContext;

    public GetAppIdSharedPrefImpl(Context context) {
        appContext = context;
    }

    @Override
    public long getAppId() {
        long appId = PreferenceHelper.getLong(appContext, LoggedUserFacade.PREFERENCE_APP_ID);
        // Any stored value of 0 or below, not only a missing one, falls back to
        // BuildConfig.APP_ID.
        return appId > 0 ? appId : BuildConfig.APP_ID;
    }

    @Override
    public void getAppIdAsync(Listener listener) {
        // The listener is called synchronously, before getAppIdAsync returns, with the same value
        // that getAppId gives.
        listener.onSuccess(getAppId());
    }
}
