/*
 * Turns one product family from the backend into a Family, parsing each nested ProductApiEntry
 * through parseProduct to fill the family's product list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class FamilyApiEntry {
    long id;
    String nombre = "";
    List<ProductApiEntry> productos;

    public Family parseFamily() {
        Family obj = new Family();
        obj.setId(id);
        obj.setName(nombre);
        List<Product> products = new ArrayList<>();
        // A family sent without productos still gets an empty product list, never null.
        if (productos != null) {
            for (ProductApiEntry e : productos) {
                products.add(e.parseProduct());
            }
        }
        obj.setProducts(products);
        return obj;
    }
}
