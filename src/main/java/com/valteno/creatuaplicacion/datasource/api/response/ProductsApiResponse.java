/*
 * Answer of productos-json/: parseProducts maps the flat productos list to Product objects through
 * ProductApiEntry.parseProduct, in the order sent, and returns an empty list when productos is
 * absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ProductApiEntry;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductsApiResponse extends GenericApiResponse {
    List<ProductApiEntry> productos;

    public List<Product> parseProducts() {
        List<Product> list = new ArrayList<>();
        if (productos != null) {
            for (ProductApiEntry e : productos) {
                list.add(e.parseProduct());
            }
        }
        return list;
    }
}
