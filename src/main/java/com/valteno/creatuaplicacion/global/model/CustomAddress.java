/*
 * Describes the contract every address implementation must keep: read and write access to each
 * postal part, to the coordinates and to an id. This lets callers edit an address without knowing
 * its concrete class.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A postal address with its coordinates.
 */
public interface CustomAddress {

    long getId();

    String getStreetName();

    String getStreetNumber();

    String getLocalityName();

    String getCityName();

    String getCountryName();

    String getZip();

    /**
     * One line for lists and selectors.
     */
    String getAsString();

    /**
     * The coordinates are plain doubles, and the contract sets no range for them.
     */
    double getLatitude();

    double getLongitude();

    void setStreetName(String streetName);

    void setStreetNumber(String streetNumber);

    void setLocalityName(String locality);

    void setCityName(String cityName);

    void setCountryName(String country);

    void setZip(String zip);

    void setLatitude(double lat);

    void setLongitude(double lon);

    void setId(long id);
}
