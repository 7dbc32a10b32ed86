/*
 * Copies one order from the backend into an Order, keeping estado as the raw integer status and
 * the address and portage ids as plain numbers.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Order;

/**
 * estado: 0 pending payment, 1 paid, 2 cancelled.
 */
public class OrderApiEntry {
    long id;
    int estado;
    String observaciones;
    long iddireccionenvio;
    long idporte;

    public Order parseOrder() {
        Order obj = new Order();
        obj.setId(id);
        obj.setStatus(estado);
        obj.setObservations(observaciones);
        obj.setAddressId(iddireccionenvio);
        obj.setPortageId(idporte);
        return obj;
    }
}
