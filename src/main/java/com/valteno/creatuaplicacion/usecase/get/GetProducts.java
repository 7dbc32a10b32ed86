/*
 * Requests the product list and reports the outcome to a Listener: the products on success, an
 * exception on error, or a no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface GetProducts {

    void getProducts(Listener listener);

    interface Listener {
        void onSuccess(List<Product> productList);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }
}
