/*
 * Fetches one Product by numeric id asynchronously; the listener gets the product, an exception,
 * or a no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

public interface GetProductById {

    void getProductById(long id, Listener listener);

    interface Listener {
        void onSuccess(Product product);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
