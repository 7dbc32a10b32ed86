/*
 * Collects the address id, the user and the order lines to price. addLine goes through getLines,
 * so lines can be added at any point without setting up the list first.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks which portages (shipping rates) apply to these lines sent to this address.
 */
public class GetPortagesRequest {

    /**
     * Stays 0 until setAddressId is called.
     */
    long addressId;
    User user;
    List<OrderLine> lines;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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
        getLines().add(line);
    }
}
