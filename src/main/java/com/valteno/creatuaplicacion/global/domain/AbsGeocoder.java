/*
 * Abstraction that turns a free-text address into a location, so callers need not depend on the
 * platform geocoder.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

public interface AbsGeocoder {
    /**
     * Null when the address cannot be found. Synchronous.
     */
    CustomAddress getLocationFromAddress(String address);
}
