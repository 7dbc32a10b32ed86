/*
 * Saves every field of a PropertyFilter into preferences, one PreferenceHelper call per field,
 * each under its own fixed "filter_" key. The class gets its Context through the constructor and
 * the abstract parent. It implements the SetPropertyFilter use case, so callers can store a filter
 * through that interface without knowing any keys. The values are grouped by type: four strings,
 * two longs, twelve ints and seventeen booleans.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.update.SetPropertyFilter;

public class SetPropertyFilterSharedPrefImpl extends AbsPropertyFilterDataSource
        implements SetPropertyFilter {

    /**
     * The context is handed to the parent. This class does not declare the context field that
     * every put call below uses, so that field is inherited.
     */
    public SetPropertyFilterSharedPrefImpl(Context context) {
        super(context);
    }

    /**
     * A null filter throws a NullPointerException at the first getter, before anything is written.
     * If a call fails partway, the keys written before it hold the new values and the later keys
     * keep their old ones. The key strings are the only link to the stored values, so renaming one
     * leaves the old entry under its old name.
     */
    @Override public void setPropertyFilter(PropertyFilter propertyFilter) {
        /**
         * Save Strings
         */
        PreferenceHelper.putString(context, "filter_title", propertyFilter.getTitle());
        PreferenceHelper.putString(context, "filter_description", propertyFilter.getDescription());
        PreferenceHelper.putString(context, "filter_locality", propertyFilter.getLocality());
        PreferenceHelper.putString(context, "filter_province", propertyFilter.getProvince());
        /**
         * Save Longs
         */
        PreferenceHelper.putLong(context, "filter_min_price", propertyFilter.getMinPrice());
        // Prices are stored with putLong, while surfaces, room counts and type codes use putInt,
        // matching the getter types. Any code that reads a key back must use the same type it was
        // written with.
        PreferenceHelper.putLong(context, "filter_max_price", propertyFilter.getMaxPrice());
        /**
         * Save Integers
         */
        PreferenceHelper.putInt(context, "filter_min_surface", propertyFilter.getMinSurface());
        PreferenceHelper.putInt(context, "filter_max_surface", propertyFilter.getMaxSurface());
        // The key and getter names differ here: "filter_certificate" holds getCertificateType(),
        // while "filter_active_certificate" below holds getCertificateStatus().
        PreferenceHelper.putInt(context, "filter_certificate", propertyFilter.getCertificateType());
        PreferenceHelper.putInt(context, "filter_min_number_of_rooms", propertyFilter.getMinNumberOfRooms());
        PreferenceHelper.putInt(context, "filter_max_number_of_rooms", propertyFilter.getMaxNumberOfRooms());
        PreferenceHelper.putInt(context, "filter_number_of_bathrooms", propertyFilter.getNumberOfBathrooms());
        PreferenceHelper.putInt(context, "filter_active_certificate", propertyFilter.getCertificateStatus());
        PreferenceHelper.putInt(context, "filter_status", propertyFilter.getStatus());
        PreferenceHelper.putInt(context, "filter_home_type", propertyFilter.getHomeType());
        PreferenceHelper.putInt(context, "filter_business_type", propertyFilter.getBusinessType());
        PreferenceHelper.putInt(context, "filter_order_type", propertyFilter.getOrderType());
        PreferenceHelper.putInt(context, "filter_property_type", propertyFilter.getPropertyType());
        /**
         * Save Booleans
         */
        PreferenceHelper.putBoolean(context, "filter_elevator", propertyFilter.hasElevator());
        PreferenceHelper.putBoolean(context, "filter_storage_room", propertyFilter.hasStorageRoom());
        PreferenceHelper.putBoolean(context, "filter_community_parking", propertyFilter.hasCommunityParking());
        PreferenceHelper.putBoolean(context, "filter_private_parking", propertyFilter.hasPrivateParking());
        PreferenceHelper.putBoolean(context, "filter_laundry", propertyFilter.hasLaundry());
        PreferenceHelper.putBoolean(context, "filter_home_appliances", propertyFilter.hasHomeAppliances());
        PreferenceHelper.putBoolean(context, "filter_furniture", propertyFilter.hasFurniture());
        PreferenceHelper.putBoolean(context, "filter_no_furniture", propertyFilter.hasNoFurniture());
        PreferenceHelper.putBoolean(context, "filter_heating", propertyFilter.hasHeating());
        PreferenceHelper.putBoolean(context, "filter_cooling", propertyFilter.hasCooling());
        PreferenceHelper.putBoolean(context, "filter_courtyard", propertyFilter.hasCourtyard());
        PreferenceHelper.putBoolean(context, "filter_balcony", propertyFilter.hasBalcony());
        PreferenceHelper.putBoolean(context, "filter_community_zone", propertyFilter.hasCommunityZone());
        PreferenceHelper.putBoolean(context, "filter_terrace", propertyFilter.hasTerrace());
        PreferenceHelper.putBoolean(context, "filter_community_pool", propertyFilter.hasCommunityPool());
        PreferenceHelper.putBoolean(context, "filter_private_pool", propertyFilter.hasPrivatePool());
        PreferenceHelper.putBoolean(context, "filter_garden", propertyFilter.hasGarden());
    }
}
