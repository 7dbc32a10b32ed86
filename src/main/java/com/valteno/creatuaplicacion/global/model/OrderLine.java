/*
 * Pairs a product id with a quantity; the id is written with setProductId and read back through
 * getId.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One product of an order and how many units of it.
 */
public class OrderLine {

    long productId;
    /**
     * Defaults to 0, and its sign is not checked.
     */
    int quantity;

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The product id: it is what the requests send as idproductoN.
     */
    public long getId() {
        return productId;
    }
}
