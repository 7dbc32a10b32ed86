/*
 * Supplies a non-null push token string and never throws when Firebase is not set up.
 */
package com.valteno.creatuaplicacion.datasource.api.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;

/**
 * The push token Firebase holds for this install. Until Firebase has one, or when no FirebaseApp is set up (no
 * google-services configuration, as in a test run), there is none and an empty token is given.
 */
public class GetFcmTokenImpl implements GetFCMToken {

    private static final String TAG = "GetFcmTokenImpl";

    @Override
    public String getFcmToken() {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            // A null from Firebase becomes an empty string, so callers need no null check.
            return token != null ? token : "";
        } catch (IllegalStateException e) {
            // Logged as a warning only; the exception is not rethrown.
            Log.w(TAG, "No push token: " + e.getMessage());
            return "";
        }
    }
}
