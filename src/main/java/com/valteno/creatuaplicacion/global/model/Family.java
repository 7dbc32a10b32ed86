/*
 * Groups a family's id and name with its product list. getProducts creates that list lazily, so
 * callers can add to it or iterate over it without a null check.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A product family with its products. The families screen adds a pseudo-family with id -1 for
 * "all".
 */
public class Family {

    long id;
    String name;
    List<Product> products;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Never returns null.
     */
    public List<Product> getProducts() {
        // The new list is stored, so later calls return the same list and products added through
        // it stay with this family.
        if (products == null)
            products = new ArrayList<>();
        return products;
    }
}
