/*
 * Loads the whole shopping cart from the local database as Product objects. The select runs
 * asynchronously. When the rows arrive, each CartProductDBEntry becomes a Product through
 * parseProduct and the list goes to the listener, so callers must use the result in the callback,
 * not after getShoppingCart returns.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetShoppingCartDBImpl implements GetShoppingCart {

    /**
     * Reads every stored cart line in a background transaction; the listener is called later from
     * the result callback.
     */
    @Override
    public void getShoppingCart(final Listener listener) {

        // There is no where or order-by clause, so every stored row comes back in whatever order
        // the database returns it.
        SQLite.select()
                .from(CartProductDBEntry.class)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<CartProductDBEntry>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction,
                                                  @Nullable List<CartProductDBEntry> tResult) {

                        // An empty table gives an empty list, and that list is still delivered.
                        List<Product> products = new ArrayList<>();
                        for (CartProductDBEntry dbEntry : tResult) {
                            products.add(dbEntry.parseProduct());
                        }

                        // With a null listener the converted list is simply dropped.
                        if (listener != null) {
                            listener.onSuccess(products);
                        }
                    }
                })
                .execute();
    }
}
