/*
 * Clears the shopping cart, taking no arguments and returning nothing.
 */
package com.valteno.creatuaplicacion.usecase.delete;

public interface ClearShoppingCart {
    void clearShoppingCart();
}
