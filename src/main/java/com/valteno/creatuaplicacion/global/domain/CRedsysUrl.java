/*
 * Formats the card payment page address by plain concatenation, so baseUrl must already end with a
 * slash; order 42 becomes baseUrl followed by pago-tpv/42/.
 */
package com.valteno.creatuaplicacion.global.domain;

/**
 * Address of the card payment page for an order, under the payments host's requests root.
 */
public class CRedsysUrl {
    String baseUrl;
    long orderId;

    public CRedsysUrl(String baseUrl, long orderId) {
        this.baseUrl = baseUrl;
        this.orderId = orderId;
    }

    public String get() {
        return String.format("%spago-tpv/%d/", baseUrl, orderId);
    }
}
