/*
 * Wraps one Product as a list row, with an optional weak link to the Design that styles it. Only
 * the product can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class ProductListEntity extends ListEntity {
    Product product;
    /**
     * Weak link: once the Design has no other strong reference it can be collected, and get() then
     * returns null.
     */
    WeakReference<Design> designWeakRef;

    public Product getProduct() {
        return product;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Leaves designWeakRef null, so getDesignWeakRef returns null itself.
     */
    public ProductListEntity(Product product) {
        this.product = product;
    }

    public ProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        this.product = product;
        this.designWeakRef = designWeakRef;
    }
}
