/*
 * Stores one day's label, a closed flag and the four times as text, all set and read back
 * unchanged. closed is not linked to the times: a day marked closed keeps whatever times were set,
 * so hiding them falls to the caller.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One day's opening hours: a morning range (opening-closing) and an evening range
 * (opening2-closing2). A closed day shows neither.
 */
public class Schedule {

    String daySchedule;
    boolean closed;
    /**
     * The times are stored as strings exactly as received, so neither their format nor their order
     * is checked, and an unused evening range is simply null.
     */
    String opening, closing, opening2, closing2;

    public String getDaySchedule() {
        return daySchedule;
    }

    public void setDaySchedule(String daySchedule) {
        this.daySchedule = daySchedule;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public String getOpening2() {
        return opening2;
    }

    public void setOpening2(String opening2) {
        this.opening2 = opening2;
    }

    public String getClosing2() {
        return closing2;
    }

    public void setClosing2(String closing2) {
        this.closing2 = closing2;
    }
}
