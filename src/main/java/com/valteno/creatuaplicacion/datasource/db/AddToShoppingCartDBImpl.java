/*
 * Writes to the cart table through DBFlow along two paths. addToShoppingCart saves on the calling
 * thread, while addToShoppingCartAsync saves through AsyncModel and reports back to a listener.
 * Both build a CartProductDBEntry from the Product before saving.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;
import com.raizlabs.android.dbflow.structure.AsyncModel;

/**
 * Stores the product keyed by its id, with its quantity; adding a product already in the cart
 * replaces that line.
 */
public class AddToShoppingCartDBImpl implements AddToShoppingCart {
    @Override
    public void addToShoppingCart(Product product) {

        CartProductDBEntry dbEntry = new CartProductDBEntry(product);
        // This save blocks the calling thread until the row is written, so it should not run on
        // the main thread.
        dbEntry.save();
    }

    /**
     * Saves in a background transaction; the listener hears of it on the main thread.
     */
    @Override
    public void addToShoppingCartAsync(final Product product, final Listener listener) {

        new AsyncModel<>(new CartProductDBEntry(product))
                .withListener(new AsyncModel.OnModelChangedListener<CartProductDBEntry>() {
                    @Override
                    public void onModelChanged(CartProductDBEntry model) {
                        // The listener receives the Product that was passed in, not the saved
                        // entry.
                        listener.onSuccess(product);
                    }
                })
                .save();
    }
}
