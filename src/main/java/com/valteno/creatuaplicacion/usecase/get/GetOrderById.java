/*
 * Fetches an Order asynchronously, taking an Order object rather than a numeric id and answering
 * with an Order, an error, or no internet.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Order;

public interface GetOrderById {

    void getOrderById(Order order, Listener listener);

    interface Listener {
        void onSuccess(Order order);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
