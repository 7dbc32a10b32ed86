/*
 * Wraps one Property as a list row, with an optional weak link to the Design that styles it. Only
 * the property can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class PropertyListEntity extends ListEntity {
    Property property;
    /**
     * Weakly held, so the Design may be garbage-collected and get() may then return null.
     */
    WeakReference<Design> designWeakRef;

    public Property getProperty() {
        return property;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    /**
     * Without a design, getDesignWeakRef returns null rather than a reference, so callers must
     * check both levels.
     */
    public PropertyListEntity(Property property) {
        this.property = property;
    }

    public PropertyListEntity(Property property, WeakReference<Design> designWeakRef) {
        this.property = property;
        this.designWeakRef = designWeakRef;
    }
}
