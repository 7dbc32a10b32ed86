/*
 * Formats the demo payment address by plain concatenation, so baseUrl must already end with a
 * slash; order 42 becomes baseUrl followed by pago-demo/42/.
 */
package com.valteno.creatuaplicacion.global.domain;

/**
 * Address of the test payment page for an order, shown while the presenter is in demo mode.
 */
public class DemoPaymentUrl {
    String baseUrl;
    long orderId;

    public DemoPaymentUrl(String baseUrl, long orderId) {
        this.baseUrl = baseUrl;
        this.orderId = orderId;
    }

    public String get() {
        return String.format("%spago-demo/%d/", baseUrl, orderId);
    }
}
