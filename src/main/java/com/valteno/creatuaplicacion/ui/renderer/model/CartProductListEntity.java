/*
 * Wraps one Product as a cart row, with an optional weak link to the Design that styles it. Only
 * the product can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CartProductListEntity extends ListEntity {
    Product product;
    /**
     * Weak link: the Design may be collected, after which get() yields null.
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
     * Without a design the field stays null, so callers of getDesignWeakRef must handle a null
     * reference before calling get().
     */
    public CartProductListEntity(Product product) {
        this.product = product;
    }

    public CartProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        this.product = product;
        this.designWeakRef = designWeakRef;
    }
}
