/*
 * Stores one turn's texts and up to two time intervals, and its has* checks tell the display which
 * parts exist. The second interval counts only when the first one does.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * An on-duty (guard) turn: observations, a telephone and one or two date intervals in epoch
 * milliseconds. An interval counts when both its ends are set.
 */
public class Guard {

    long id;
    String observations;
    String telephone;
    /**
     * For every date field, 0 means unset, because the checks below test for values greater than
     * 0.
     */
    long startDate;
    long endDate;
    long startDate2;
    long endDate2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getStartDate2() {
        return startDate2;
    }

    public void setStartDate2(long startDate2) {
        this.startDate2 = startDate2;
    }

    public long getEndDate2() {
        return endDate2;
    }

    public void setEndDate2(long endDate2) {
        this.endDate2 = endDate2;
    }

    public boolean hasObservations() {
        return observations != null && observations.length() > 0;
    }

    /**
     * Both ends must be positive, so a turn with startDate set but endDate still 0 has no
     * interval.
     */
    public boolean hasOneDateInterval() {
        return startDate > 0 && endDate > 0;
    }

    /**
     * Also requires the first interval: a turn with startDate2 and endDate2 set but startDate at 0
     * still returns false. No check is made that a start comes before its end.
     */
    public boolean hasTwoDateIntervals() {
        return hasOneDateInterval() && startDate2 > 0 && endDate2 > 0;
    }
}
