/*
 * Wraps one Family as a separator list entity, with an optional weak link to the Design that
 * styles it. Only the family has a setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class FamilySeparatorListEntity extends ListEntity {

    Family family;
    /**
     * Weak link, so the Design may be garbage-collected and get() may then return null.
     */
    WeakReference<Design> designWeakRef;

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    /**
     * With no design given, getDesignWeakRef returns null itself, not an empty reference.
     */
    public FamilySeparatorListEntity(Family family) {
        this.family = family;
    }

    public FamilySeparatorListEntity(Family family, WeakReference<Design> designWeakRef) {
        this.family = family;
        this.designWeakRef = designWeakRef;
    }
}
