/*
 * Wraps the app's default SharedPreferences in static getters and setters, one pair per stored
 * type, so every caller shares one file keyed by plain strings. Each call looks the preferences up
 * again from the application context, so no short-lived context passed in is kept. Writes go
 * through apply, which updates the in-memory values at once and saves to disk in the background,
 * so a read right after a put already sees the new value.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * Static access to the app's one preferences file. Missing values read as 0, null or false.
 */
public class PreferenceHelper {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key) {
        // Reading a key that was stored under a different type throws ClassCastException instead
        // of returning the default, so each key must always be written with the same put method.
        return getPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getPreferences(context).getFloat(key, 0);
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key) {
        return getPreferences(context).getStringSet(key, null);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, value).apply();
    }

    /**
     * Wipes every stored value, the app id included.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
