/*
 * Holds one coupon as the backend sends it and copies it, field by field, into a Coupon through
 * parseCoupon.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Coupon;

public class CouponApiEntry {
    /**
     * A freshly built instance holds empty strings and zeros here rather than null, so a coupon
     * built without these values parses to those defaults.
     */
    long idCupon = 0;
    String titulo = "";
    String descripcion = "";
    String path = "";
    float precio = 0;
    float precioCupon = 0;
    int width;
    int height;

    public Coupon parseCoupon() {
        Coupon obj = new Coupon();
        obj.setId(idCupon);
        obj.setTitle(titulo);
        obj.setText(descripcion);
        obj.setImagePath(path);
        obj.setPrice(precio);
        obj.setReducedPrice(precioCupon);
        obj.setWidth(width);
        obj.setHeight(height);
        return obj;
    }
}
