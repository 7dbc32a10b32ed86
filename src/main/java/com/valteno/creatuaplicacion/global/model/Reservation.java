/*
 * Holds the sender's details, the reservation text and date, the backend status and the commercial
 * consent flag, all set field by field. hasUser tells callers whether a user was attached; nothing
 * here fills the name, email or telephone from that user.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A reservation request. user is the sender when logged in (it can be null). status is the
 * backend's raw state code.
 */
public class Reservation {

    long id;
    String name;
    String email;
    String telephone;
    String text;
    long date;
    /**
     * This class has no constants or checks for status; it only stores the value and returns it.
     */
    int status;
    User user;
    /**
     * Defaults to false, so a reservation carries consent only once
     * setCommercialConsentGivenByUser(true) is called.
     */
    boolean commercialConsentGivenByUser;

    /**
     * id can be set but has no getter here.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }

    public void setCommercialConsentGivenByUser(boolean commercialConsentGivenByUser) {
        this.commercialConsentGivenByUser = commercialConsentGivenByUser;
    }

    public boolean hasUser() {
        return user != null;
    }
}
