/*
 * Submits an Order and reports the resulting Order or an exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Order;

public interface CreateOrder {
    void createOrder(Order order, Listener listener);

    interface Listener {
        void onSuccess(Order order);

        void onError(Exception exception);
    }
}
