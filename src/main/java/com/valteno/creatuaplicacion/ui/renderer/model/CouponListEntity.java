/*
 * Wraps one Coupon as a list row, with an optional weak link to the Design used to style it. Only
 * the coupon has a setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CouponListEntity extends ListEntity {

    Coupon coupon;
    /**
     * Weak link, so get() may return null once the Design has been collected elsewhere.
     */
    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * The design link stays null, and getDesignWeakRef returns null rather than a reference.
     */
    public CouponListEntity(Coupon coupon) {
        this.coupon = coupon;
    }

    public CouponListEntity(Coupon coupon, WeakReference<Design> designWeakRef) {
        this.coupon = coupon;
        this.designWeakRef = designWeakRef;
    }
}
