/*
 * Holds a postal address that starts from a latitude/longitude pair and exposes it through the
 * CustomAddress interface. The coordinates are set in the constructor and can change later.
 * Street, locality, city, country and zip stay null until their setters run, and the id stays 0
 * until setId runs.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

public class CustomAddressLatLonImpl implements CustomAddress {
    /**
     * Coordinates are stored as given to the constructor or the setters, with no range check.
     */
    double lat;
    double lon;

    String streetName;
    String localityName;
    String cityName;
    String country;
    String zipCode;
    long id;

    public CustomAddressLatLonImpl(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getStreetName() {
        return streetName;
    }

    @Override
    public String getStreetNumber() {
        return "";
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getCountryName() {
        return country;
    }

    @Override
    public String getZip() {
        return zipCode;
    }

    @Override
    public String getAsString() {
        // Joins the fields as "street - zip city", so street "Elm", zip "123" and city "Town" give
        // "Elm - 123 Town"; a field that was never set prints as the text null.
        return String.format("%s - %s %s", getStreetName(), getZip(), getCityName());
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    @Override
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    @Override
    public void setStreetNumber(String streetNumber) {
    }

    @Override
    public void setLocalityName(String locality) {
        this.localityName = locality;
    }

    @Override
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void setCountryName(String country) {
        this.country = country;
    }

    @Override
    public void setZip(String zip) {
        this.zipCode = zip;
    }

    @Override
    public void setLatitude(double lat) {
        this.lat = lat;
    }

    @Override
    public void setLongitude(double lon) {
        this.lon = lon;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }
}
