/*
 * Supplies an id for the device on which the app is running.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.provider.Settings;

import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;

/**
 * The device id is Android's ANDROID_ID.
 */
public class GetDeviceIdImpl implements GetDeviceId {

    Context context;

    public GetDeviceIdImpl(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not held by this object.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
