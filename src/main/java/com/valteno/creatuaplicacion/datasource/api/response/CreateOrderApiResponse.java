/*
 * Carries one pedido entry and is also the answer type of OrderStatusService.getOrderById, so
 * order creation and status polling share this shape and parseOrder.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.OrderApiEntry;
import com.valteno.creatuaplicacion.global.model.Order;

public class CreateOrderApiResponse extends GenericApiResponse {
    OrderApiEntry pedido;

    /**
     * A response without the entry gives an empty Order.
     */
    public Order parseOrder() {
        return pedido != null ? pedido.parseOrder() : new Order();
    }
}
