/*
 * Filled through setters from backend data and read back for display. code, points and date have
 * getters, while id can only be set.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One entry of the user's points history: the code it came from or went to, its points (negative
 * when exchanged) and its date in epoch milliseconds.
 */
public class PointsVoucher {

    long id;
    String code;
    /**
     * A signed int, so an exchange of 50 points is stored as -50.
     */
    int points;
    long date;

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
