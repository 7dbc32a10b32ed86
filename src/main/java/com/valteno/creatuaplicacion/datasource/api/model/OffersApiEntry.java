/*
 * Maps one offer entry from an API response onto an Offer model. The regular price, the reduced
 * price and the active flag are carried over unchanged.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Offer;

public class OffersApiEntry {
    long idOferta = 0;
    String nombreProducto = "";
    String descripcion = "";
    boolean activa = false;
    String path = "";
    /**
     * Both prices default to zero, so an unassigned price reaches the Offer as 0 rather than
     * failing.
     */
    float precio = 0;
    float precioOferta = 0;
    int width;
    int height;

    public Offer parseOffer() {
        Offer offer = new Offer();
        offer.setText(descripcion);
        offer.setPrice(precio);
        offer.setReducedPrice(precioOferta);
        offer.setActive(activa);
        offer.setTitle(nombreProducto);
        offer.setId(idOferta);
        offer.setImagePath(path);
        offer.setWidth(width);
        offer.setHeight(height);

        return offer;
    }
}
