/*
 * Removes one product from the cart table through a DBFlow delete query.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class DeleteFromShoppingCartDBImpl implements DeleteFromShoppingCart {

    /**
     * Removes the cart line of the product's id, in a background transaction.
     */
    @Override
    public void deleteFromShoppingCart(Product product) {
        // The match is on the id alone, so the whole line goes whatever its quantity. The call
        // returns before the delete runs and gives no result, and an id with no line deletes
        // nothing.
        SQLite.delete(CartProductDBEntry.class)
                .where(CartProductDBEntry_Table.id.is(product.getId()))
                .async()
                .execute();
    }
}
