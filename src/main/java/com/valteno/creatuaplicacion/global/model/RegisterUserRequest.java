/*
 * Bundles what a sign-up sends: the user, the repeated password and two consent flags, all
 * changeable through setters.
 */
package com.valteno.creatuaplicacion.global.model;

public class RegisterUserRequest {

    User user;
    /**
     * Terms start accepted and commercial consent starts refused, so a request built only from a
     * User carries those values.
     */
    boolean termsAccepted = true;
    boolean commercialConsentGivenByUser = false;

    /**
     * Null until set, and nothing in this class compares it with the user's password.
     */
    String passwordRepeat;

    public RegisterUserRequest(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean hasTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }

    public void setCommercialConsentGivenByUser(boolean commercialConsentGivenByUser) {
        this.commercialConsentGivenByUser = commercialConsentGivenByUser;
    }

    public String getPasswordRepeat() {
        return passwordRepeat;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        this.passwordRepeat = passwordRepeat;
    }
}
