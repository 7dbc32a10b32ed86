/*
 * Stands in for a coupon source and always answers with an empty list.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.util.ArrayList;

public class GetCouponsMockImpl implements GetCoupons {

    @Override
    public void getCoupons(Listener listener) {
        // The listener is called synchronously, before getCoupons returns, and a null listener
        // throws.
        listener.onSuccess(new ArrayList<Coupon>());
    }
}
