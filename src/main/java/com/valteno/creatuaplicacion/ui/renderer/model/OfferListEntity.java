/*
 * Wraps one Offer as a list row, with an optional weak link to the Design that styles it. Only the
 * offer has a setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class OfferListEntity extends ListEntity {
    Offer offer;
    /**
     * Weakly held, so get() may return null after collection.
     */
    WeakReference<Design> designWeakRef;

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    /**
     * The parameter is named promotion but stored as the offer. designWeakRef stays null, so
     * getDesignWeakRef returns null.
     */
    public OfferListEntity(Offer promotion) {
        this.offer = promotion;
    }

    public OfferListEntity(Offer offer, WeakReference<Design> designWeakRef) {
        this.offer = offer;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
