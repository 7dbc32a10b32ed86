/*
 * Holds what the user typed into the contact screen, together with the app id, the date and two
 * consent flags, all filled through setters. The has* checks let callers validate the required
 * text fields, and each one treats null and the empty string alike as missing.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * The contact form. type tells how it is sent: 1 as a reservation, 2 as an appointment, anything
 * else as a plain contact message.
 */
public class ContactForm {

    long appId;
    String name;
    String email;
    String telephone;
    String message;
    long date;
    int type;
    boolean consent;
    boolean termsAccepted;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    /**
     * Only the length is tested, so a name made only of spaces still counts as given. The same
     * holds for the other has* checks below.
     */
    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public boolean hasTelephone() {
        return telephone != null && telephone.length() > 0;
    }

    public boolean hasMessage() {
        return message != null && message.length() > 0;
    }

    /**
     * Reads termsAccepted, which stays false until setTermsAccepted(true) is called. consent is
     * kept separately and has no check of its own.
     */
    public boolean hasTermsAccepted() {
        return termsAccepted;
    }
}
