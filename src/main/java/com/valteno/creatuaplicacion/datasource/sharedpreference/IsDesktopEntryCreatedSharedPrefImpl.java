/*
 * Stores and reads one boolean flag in the shared preferences file through PreferenceHelper, under
 * the key desktopEntryCreated; it reads false until setDesktopEntryCreated(true) has been called,
 * and the last value written wins.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;

public class IsDesktopEntryCreatedSharedPrefImpl implements IsDesktopEntryCreated {

    public static final String PREFERENCE_DESKTOP_ENTRY_CREATED = "desktopEntryCreated";

    /**
     * Only used to reach the preferences; PreferenceHelper switches to the application context, so
     * any context passed in works the same.
     */
    Context appContext;

    public IsDesktopEntryCreatedSharedPrefImpl(Context context) {
        appContext = context;
    }

    @Override
    public boolean isDesktopEntryCreated() {
        return PreferenceHelper.getBoolean(appContext, PREFERENCE_DESKTOP_ENTRY_CREATED);
    }

    @Override
    public void setDesktopEntryCreated(boolean isCreated) {
        PreferenceHelper.putBoolean(appContext, PREFERENCE_DESKTOP_ENTRY_CREATED, isCreated);
    }
}
