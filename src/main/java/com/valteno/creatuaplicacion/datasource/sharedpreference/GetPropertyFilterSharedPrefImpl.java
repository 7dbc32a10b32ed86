/*
 * Rebuilds the saved property filter from SharedPreferences by reading each key defined in
 * AbsPropertyFilterDataSource through PreferenceHelper. Both the direct and the listener form
 * build a new PropertyFilter on every call. The listener form notifies synchronously on the
 * calling thread. Strings, longs, ints and booleans are read with type-specific getters, so each
 * key must have been written with the matching type.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyFilter;

public class GetPropertyFilterSharedPrefImpl extends AbsPropertyFilterDataSource implements GetPropertyFilter {

    public GetPropertyFilterSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public PropertyFilter getPropertyFilter() {
        return getPropertyFilterFromPreferences();
    }

    @Override
    public void getPropertyFilter(Listener listener) {
        // There is no failure path: the listener always gets onSuccess with whatever is currently
        // stored.
        listener.onSuccess(getPropertyFilterFromPreferences());
    }

    @NonNull
    private PropertyFilter getPropertyFilterFromPreferences() {
        PropertyFilter filter = new PropertyFilter();
        filter.setTitle(PreferenceHelper.getString(context, PREFERENCE_TITLE));
        filter.setDescription(PreferenceHelper.getString(context, PREFERENCE_DESCRIPTION));
        filter.setLocality(PreferenceHelper.getString(context, PREFERENCE_LOCALITY));
        filter.setProvince(PreferenceHelper.getString(context, PREFERENCE_PROVINCE));
        // Prices are read as longs, while surfaces, room counts and the type and status codes are
        // read as ints.
        filter.setMinPrice(PreferenceHelper.getLong(context, PREFERENCE_MIN_PRICE));
        filter.setMaxPrice(PreferenceHelper.getLong(context, PREFERENCE_MAX_PRICE));
        filter.setMinSurface(PreferenceHelper.getInt(context, PREFERENCE_MIN_SURFACE));
        filter.setMaxSurface(PreferenceHelper.getInt(context, PREFERENCE_MAX_SURFACE));
        // The certificate key fills the certificate type here, while the active-certificate key
        // fills the certificate status further down.
        filter.setCertificateType(PreferenceHelper.getInt(context, PREFERENCE_CERTIFICATE));
        filter.setMinNumberOfRooms(PreferenceHelper.getInt(context, PREFERENCE_MIN_NUMBER_OF_ROOMS));
        filter.setMaxNumberOfRooms(PreferenceHelper.getInt(context, PREFERENCE_MAX_NUMBER_OF_ROOMS));
        filter.setNumberOfBathrooms(PreferenceHelper.getInt(context, PREFERENCE_NUMBER_OF_BATHROOMS));
        filter.setCertificateStatus(PreferenceHelper.getInt(context, PREFERENCE_ACTIVE_CERTIFICATE));
        filter.setStatus(PreferenceHelper.getInt(context, PREFERENCE_STATUS));
        filter.setHomeType(PreferenceHelper.getInt(context, PREFERENCE_HOME_TYPE));
        filter.setBusinessType(PreferenceHelper.getInt(context, PREFERENCE_BUSINESS_TYPE));
        filter.setOrderType(PreferenceHelper.getInt(context, PREFERENCE_ORDER_TYPE));
        filter.setPropertyType(PreferenceHelper.getInt(context, PREFERENCE_PROPERTY_TYPE));
        // The remaining keys are feature flags read as booleans. A flag that was never saved comes
        // back as PreferenceHelper's boolean default.
        filter.setHasElevator(PreferenceHelper.getBoolean(context, PREFERENCE_ELEVATOR));
        filter.setHasStorageRoom(PreferenceHelper.getBoolean(context, PREFERENCE_STORAGE_ROOM));
        filter.setHasCommunityParking(PreferenceHelper.getBoolean(context, PREFERENCE_COMMUNITY_PARKING));
        filter.setHasPrivateParking(PreferenceHelper.getBoolean(context, PREFERENCE_PRIVATE_PARKING));
        filter.setHasLaundry(PreferenceHelper.getBoolean(context, PREFERENCE_LAUNDRY));
        filter.setHasHomeAppliances(PreferenceHelper.getBoolean(context, PREFERENCE_HOME_APPLIANCES));
        filter.setHasFurniture(PreferenceHelper.getBoolean(context, PREFERENCE_FURNITURE));
        // Furniture and no-furniture are separate keys read independently, so nothing here stops
        // both from being true at once.
        filter.setHasNoFurniture(PreferenceHelper.getBoolean(context, PREFERENCE_NO_FURNITURE));
        filter.setHasHeating(PreferenceHelper.getBoolean(context, PREFERENCE_HEATING));
        filter.setHasCooling(PreferenceHelper.getBoolean(context, PREFERENCE_COOLING));
        filter.setHasCourtyard(PreferenceHelper.getBoolean(context, PREFERENCE_COURTYARD));
        filter.setHasBalcony(PreferenceHelper.getBoolean(context, PREFERENCE_BALCONY));
        filter.setHasCommunityZone(PreferenceHelper.getBoolean(context, PREFERENCE_COMMUNITY_ZONE));
        filter.setHasTerrace(PreferenceHelper.getBoolean(context, PREFERENCE_TERRACE));
        filter.setHasCommunityPool(PreferenceHelper.getBoolean(context, PREFERENCE_COMMUNITY_POOL));
        filter.setHasPrivatePool(PreferenceHelper.getBoolean(context, PREFERENCE_PRIVATE_POOL));
        filter.setHasGarden(PreferenceHelper.getBoolean(context, PREFERENCE_GARDEN));
        return filter;
    }


}
