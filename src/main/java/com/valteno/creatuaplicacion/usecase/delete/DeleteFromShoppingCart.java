/*
 * Removes the given product from the shopping cart and returns nothing.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.Product;

public interface DeleteFromShoppingCart {
    void deleteFromShoppingCart(Product product);
}
