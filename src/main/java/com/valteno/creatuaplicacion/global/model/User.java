/*
 * Holds one user's profile as plain mutable fields with getters and setters, plus a map of extra
 * named values. The has* checks treat null and "" alike as absent, and the map starts empty so it
 * can be sent as is.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.HashMap;
import java.util.Map;

/**
 * App user. A user counts as logged in when it has an email (see LoggedUserFacade.isUserLogged).
 */
public class User {

    /**
     * Left at 0 until set, since the class assigns no id of its own.
     */
    long id;
    long appId;
    /**
     * Every text field starts null; only email, password and name have a presence check.
     */
    String email, password, name, surname, telephone, address, zipCode, city, province, country;
    /**
     * Device registration values and an image path, stored exactly as given with no checks.
     */
    String gcmToken, deviceId, imagePath;
    /**
     * Never null: Retrofit rejects a null @FieldMap.
     */
    Map<String, String> customFieldValues = new HashMap<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null and empty both count as no email, so setting "" leaves the user logged out under the
     * rule above.
     */
    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean hasPassword() {
        return password != null && password.length() > 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * A repeated name replaces the earlier value, as HashMap.put does, and the map keeps no
     * insertion order.
     */
    public void putCustomFieldValue(String name, String value) {
        customFieldValues.put(name, value);
    }

    /**
     * Returns the live map, not a copy, so changes made through it show up on this user.
     */
    public Map<String, String> getCustomFieldValues() {
        return customFieldValues;
    }
}
