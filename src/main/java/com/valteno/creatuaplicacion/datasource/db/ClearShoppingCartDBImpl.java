/*
 * Empties the cart table through a DBFlow delete query with no condition.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ClearShoppingCartDBImpl implements ClearShoppingCart {

    /**
     * Removes every cart line, in a background transaction.
     */
    @Override
    public void clearShoppingCart() {
        // The call returns before the rows are gone and reports nothing, so a read made right
        // after it may still see old lines.
        SQLite.delete(CartProductDBEntry.class)
                .async()
                .execute();
    }
}
