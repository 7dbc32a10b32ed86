/*
 * Holds the text for an accept-terms list row and, optionally, a weak link to the Design that
 * styles it. The text can be replaced later; the design link is set only at construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class AcceptTermsListEntity extends ListEntity {

    String text;
    WeakReference<Design> designWeakRef;

    public String getText() {
        return text;
    }

    /**
     * Named getDesignRef here, not getDesignWeakRef as in the sibling row types, so callers must
     * use this name.
     */
    public WeakReference<Design> getDesignRef() {
        return designWeakRef;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Leaves designWeakRef null, so getDesignRef returns null itself rather than an empty
     * reference.
     */
    public AcceptTermsListEntity(String text) {
        this.text = text;
    }

    public AcceptTermsListEntity(String text, WeakReference<Design> designWeakRef) {
        this.text = text;
        this.designWeakRef = designWeakRef;
    }
}
