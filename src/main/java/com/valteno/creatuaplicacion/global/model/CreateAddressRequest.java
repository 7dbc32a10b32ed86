/*
 * Bundles the user and the new CustomAddress, both fixed by the constructor, with a contact name,
 * telephone and province id that are set afterwards. Those three start as null, null and 0 until
 * their setters run.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A new delivery address for the user, with the contact person and the chosen province.
 */
public class CreateAddressRequest {

    User user;
    CustomAddress address;
    String contactName;
    String contactTelephone;
    /**
     * provinceId stays 0 unless setProvinceId is called, so a request built without choosing a
     * province carries 0.
     */
    long provinceId;

    public CreateAddressRequest(User user, CustomAddress address) {
        this.user = user;
        this.address = address;
    }

    public User getUser() {
        return user;
    }

    public CustomAddress getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }
}
