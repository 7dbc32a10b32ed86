/*
 * Carries an order's user, delivery address, chosen portage, observations and lines, plus the
 * payment status the backend sends back. Lines are created lazily by getLines and extended through
 * addLine, while isCompleted and isCancelled compare status against the two constants.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop order. status is the payment state the backend reports: pending until the payment is
 * completed or cancelled.
 */
public class Order {

    /**
     * Any status other than 1 or 2, including the default 0, makes both isCompleted and
     * isCancelled false, and that is how a pending order shows.
     */
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_CANCELLED = 2;

    long id;
    User user;
    List<OrderLine> lines;
    long addressId;
    String observations;
    /**
     * addressId and portageId are 0 until their setters run.
     */
    long portageId;
    int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public long getPortageId() {
        return portageId;
    }

    public void setPortageId(long portageId) {
        this.portageId = portageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Never returns null.
     */
    public List<OrderLine> getLines() {
        if (lines == null)
            lines = new ArrayList<>();
        return lines;
    }

    public void addLine(OrderLine line) {
        // Goes through getLines, so adding the first line also creates the list.
        getLines().add(line);
    }

    public boolean isCompleted() {
        return status == STATUS_COMPLETED;
    }

    public boolean isCancelled() {
        return status == STATUS_CANCELLED;
    }
}
