/*
 * Marks an accept-terms row as a consent row. It adds no state or behaviour and passes both
 * constructor forms straight to its parent.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

public class AcceptConsentListEntity extends AcceptTermsListEntity {

    public AcceptConsentListEntity(String text) {
        super(text);
    }

    public AcceptConsentListEntity(String text, WeakReference<Design> designWeakRef) {
        super(text, designWeakRef);
    }
}
