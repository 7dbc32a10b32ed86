/*
 * Adapts the platform Geocoder to AbsGeocoder: it asks for at most one match and keeps only that
 * match's latitude and longitude, wrapped in CustomAddressLatLonImpl.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.location.Address;
import android.location.Geocoder;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

import java.io.IOException;
import java.util.List;

public class AndroidGeocoder implements AbsGeocoder {
    Geocoder geocoder;

    public AndroidGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /**
     * Takes the first match; no match, no geocoding service or a network failure give null.
     */
    @Override
    public CustomAddress getLocationFromAddress(String address) {
        try {
            // getFromLocationName blocks until the lookup finishes, so this belongs off the main
            // thread; the 1 caps the result list at one entry.
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            if (addresses == null || addresses.isEmpty()) return null;
            Address a = addresses.get(0);
            return new CustomAddressLatLonImpl(a.getLatitude(), a.getLongitude());
        } catch (IOException e) {
            return null;
        }
    }
}
