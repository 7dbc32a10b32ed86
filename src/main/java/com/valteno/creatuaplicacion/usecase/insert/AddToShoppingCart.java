/*
 * Adds a product to the shopping cart, either as a plain call or as an async call whose Listener
 * reports success or an error.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Product;

public interface AddToShoppingCart {
    void addToShoppingCart(Product product);
    void addToShoppingCartAsync(Product product, Listener listener);

    interface Listener {
        void onSuccess(Product product);

        void onError(Exception e);
    }
}
