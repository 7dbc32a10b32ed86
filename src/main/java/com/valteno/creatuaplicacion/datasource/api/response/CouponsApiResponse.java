/*
 * Answer of cupones-json/ from CouponsService.getCoupons; parseCoupons maps each entry to a Coupon
 * in order and returns an empty list when cupones is absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CouponApiEntry;
import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponsApiResponse extends GenericApiResponse {
    List<CouponApiEntry> cupones;

    public List<Coupon> parseCoupons() {
        List<Coupon> list = new ArrayList<>();
        if (cupones != null) {
            for (CouponApiEntry e : cupones) {
                list.add(e.parseCoupon());
            }
        }
        return list;
    }
}
