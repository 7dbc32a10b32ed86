/*
 * Holds the code and point count the user entered, both fixed at construction, plus the user, who
 * is set later with setUser. hasCode and hasNumberOfPoints let the caller reject an empty form
 * before sending it.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * Exchanges a number of the user's points at a code. Both values are the form's text.
 */
public class ExchangePointsRequest {

    String code;
    /**
     * The count is kept as text, so "abc" passes hasNumberOfPoints, which checks only that some
     * text is present, not that it is a number.
     */
    String numberOfPoints;
    User user;

    public ExchangePointsRequest(String code, String numberOfPoints) {
        this.code = code;
        this.numberOfPoints = numberOfPoints;
    }

    public String getCode() {
        return code;
    }

    public String getNumberOfPoints() {
        return numberOfPoints;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean hasCode() {
        return code != null && code.length() > 0;
    }

    public boolean hasNumberOfPoints() {
        return numberOfPoints != null && numberOfPoints.length() > 0;
    }
}
