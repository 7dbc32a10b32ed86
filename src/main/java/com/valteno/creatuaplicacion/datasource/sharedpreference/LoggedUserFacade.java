/*
 * Stores the logged-in user in SharedPreferences through PreferenceHelper and serves the get,
 * insert, update and delete use cases from that one store. getLoggedUser reads every key into a
 * new User, and a user counts as logged in when that read-back user has an email. insertLoggedUser
 * writes most fields unconditionally. updateLoggedUser writes only non-empty strings and positive
 * numbers, leaving the rest as they were. The async insert and update forms always throw, so
 * callers must use the synchronous ones; delete clears the store.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

public class LoggedUserFacade implements GetLoggedUser, InsertLoggedUser, UpdateLoggedUser, DeleteLoggedUser {

    /**
     * SetAppIdSharedPrefImpl writes this same key, which is how an app id set there shows up in
     * getLoggedUser.
     */
    public static final String PREFERENCE_APP_ID = "appId";
    public static final String PREFERENCE_USER_ID = "id";
    public static final String PREFERENCE_USER_EMAIL = "userEmail";
    public static final String PREFERENCE_USER_PASSWORD = "password";
    public static final String PREFERENCE_USER_NAME = "name";
    public static final String PREFERENCE_USER_SURNAME = "surname";
    public static final String PREFERENCE_USER_TELEPHONE = "phone";
    public static final String PREFERENCE_USER_IMAGE = "image";
    public static final String PREFERENCE_USER_ADDRESS = "address";
    public static final String PREFERENCE_USER_ZIPCODE = "zipCode";
    public static final String PREFERENCE_USER_LOCALITY = "locality";
    public static final String PREFERENCE_USER_COUNTRY = "country";
    public static final String PREFERENCE_USER_PROVINCE = "province";
    public static final String PREFERENCE_USER_TOKEN = "gcmToken";
    public static final String PREFERENCE_USER_DEVICE_ID = "deviceId";

    private Context mContext;

    public LoggedUserFacade(Context ctx) {
        // Keeps the application context, so the facade holds no reference to a shorter-lived
        // context such as an Activity.
        mContext = ctx.getApplicationContext();
    }

    @Override
    public User getLoggedUser() {
        // Builds a fresh User from storage on each call. Any key never written comes back as
        // PreferenceHelper's default.
        User user = new User();

        user.setId(PreferenceHelper.getLong(mContext, PREFERENCE_USER_ID));
        user.setAppId(PreferenceHelper.getLong(mContext, PREFERENCE_APP_ID));
        user.setEmail(PreferenceHelper.getString(mContext, PREFERENCE_USER_EMAIL));
        user.setPassword(PreferenceHelper.getString(mContext, PREFERENCE_USER_PASSWORD));
        user.setName(PreferenceHelper.getString(mContext, PREFERENCE_USER_NAME));
        user.setSurname(PreferenceHelper.getString(mContext, PREFERENCE_USER_SURNAME));
        user.setTelephone(PreferenceHelper.getString(mContext, PREFERENCE_USER_TELEPHONE));
        user.setAddress(PreferenceHelper.getString(mContext, PREFERENCE_USER_ADDRESS));
        user.setZipCode(PreferenceHelper.getString(mContext, PREFERENCE_USER_ZIPCODE));
        user.setCity(PreferenceHelper.getString(mContext, PREFERENCE_USER_LOCALITY));
        user.setProvince(PreferenceHelper.getString(mContext, PREFERENCE_USER_PROVINCE));
        user.setCountry(PreferenceHelper.getString(mContext, PREFERENCE_USER_COUNTRY));
        user.setGcmToken(PreferenceHelper.getString(mContext, PREFERENCE_USER_TOKEN));
        user.setDeviceId(PreferenceHelper.getString(mContext, PREFERENCE_USER_DEVICE_ID));
        user.setImagePath(PreferenceHelper.getString(mContext, PREFERENCE_USER_IMAGE));

        return user;
    }

    @Override
    public boolean isUserLogged() {
        // Login state follows whatever was last stored under the email key, by insert or update.
        User loggedUser = getLoggedUser();
        return loggedUser.hasEmail();
    }

    @Override
    public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        // The listener is called synchronously on the calling thread.
        listener.onSuccess(getLoggedUser());
    }

    @Override
    public void insertLoggedUser(User user) {
        // Ids are written only when positive. For example, a user whose id is 0 leaves the
        // previously stored id in place.
        updateIfValid(PREFERENCE_USER_ID, user.getId());
        // These strings are written without the validity check that the ids, device id and token
        // get.
        PreferenceHelper.putString(mContext, PREFERENCE_USER_EMAIL, user.getEmail());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PASSWORD, user.getPassword());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_NAME, user.getName());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_SURNAME, user.getSurname());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_TELEPHONE, user.getTelephone());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ADDRESS, user.getAddress());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ZIPCODE, user.getZipCode());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_LOCALITY, user.getCity());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PROVINCE, user.getProvince());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_COUNTRY, user.getCountry());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_IMAGE, user.getImagePath());
        updateIfValid(PREFERENCE_APP_ID, user.getAppId());
        // The device id and token are written only when present, so an incoming user without them
        // leaves the stored ones untouched.
        if (isValidString(user.getDeviceId())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_DEVICE_ID, user.getDeviceId());
        }
        if (isValidString(user.getGcmToken())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_TOKEN, user.getGcmToken());
        }
    }

    @Override
    public void insertLoggedUserAsync(User user, InsertLoggedUser.Listener listener) {
        // Always throws IllegalArgumentException; only the synchronous insertLoggedUser is
        // supported.
        throw new IllegalArgumentException("There is no async version. Please use insert() instead.");
    }

    @Override
    public void updateLoggedUser(User user) {
        // Only non-empty strings and positive numbers replace stored values. A partial User
        // therefore updates just the fields it carries, and no field can be cleared through this
        // method.
        updateIfValid(PREFERENCE_USER_ID, user.getId());
        updateIfValid(PREFERENCE_APP_ID, user.getAppId());
        updateIfValid(PREFERENCE_USER_EMAIL, user.getEmail());
        updateIfValid(PREFERENCE_USER_PASSWORD, user.getPassword());
        updateIfValid(PREFERENCE_USER_NAME, user.getName());
        updateIfValid(PREFERENCE_USER_SURNAME, user.getSurname());
        updateIfValid(PREFERENCE_USER_TELEPHONE, user.getTelephone());
        updateIfValid(PREFERENCE_USER_ADDRESS, user.getAddress());
        updateIfValid(PREFERENCE_USER_ZIPCODE, user.getZipCode());
        updateIfValid(PREFERENCE_USER_LOCALITY, user.getCity());
        updateIfValid(PREFERENCE_USER_PROVINCE, user.getProvince());
        updateIfValid(PREFERENCE_USER_COUNTRY, user.getCountry());
        updateIfValid(PREFERENCE_USER_TOKEN, user.getGcmToken());
        updateIfValid(PREFERENCE_USER_DEVICE_ID, user.getDeviceId());
        updateIfValid(PREFERENCE_USER_IMAGE, user.getImagePath());
    }

    @Override
    public void updateLoggedUserAsync(User user, UpdateLoggedUser.Listener listener) {
        // Always throws IllegalArgumentException; only the synchronous updateLoggedUser is
        // supported.
        throw new IllegalArgumentException("There is no async version. Please use update() instead.");
    }

    /**
     * String overload: null and the empty string are both skipped, while whitespace-only strings
     * still count as valid and are written.
     */
    private void updateIfValid(String preference, String value) {
        if (isValidString(value)) {
            PreferenceHelper.putString(mContext, preference, value);
        }
    }

    /**
     * Int overload, stored with putInt. A value of 0 or below leaves the key untouched.
     */
    private void updateIfValid(String preference, int value) {
        if (value > 0) {
            PreferenceHelper.putInt(mContext, preference, value);
        }
    }

    /**
     * Long overload, stored with putLong. For example, 42 is written, while 0 or -1 keeps whatever
     * was stored before.
     */
    private void updateIfValid(String preference, long value) {
        if (value > 0) {
            PreferenceHelper.putLong(mContext, preference, value);
        }
    }

    private boolean isValidString(String value) {
        return value != null && value.length() > 0;
    }

    @Override
    public void delete() {
        PreferenceHelper.clear(mContext);
    }
}
