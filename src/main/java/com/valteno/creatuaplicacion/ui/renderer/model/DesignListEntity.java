/*
 * Holds only a weak link to a Design, which can be read and replaced. The section row types extend
 * it to reuse this field.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class DesignListEntity extends ListEntity {

    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    /**
     * Unlike the other row types, the design link here can be swapped after construction.
     */
    public void setDesignWeakRef(WeakReference<Design> designWeakRef) {
        this.designWeakRef = designWeakRef;
    }

    /**
     * Accepts null, which the section subclasses pass when given no design.
     */
    public DesignListEntity(WeakReference<Design> designWeakRef) {
        this.designWeakRef = designWeakRef;
    }
}
