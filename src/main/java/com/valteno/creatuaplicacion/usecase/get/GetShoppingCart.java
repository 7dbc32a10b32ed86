/*
 * Requests the shopping cart contents as a product list and reports it to a Listener, along with
 * error and no-internet outcomes.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface GetShoppingCart {

    void getShoppingCart(Listener listener);

    interface Listener {
        void onSuccess(List<Product> productList);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }
}
