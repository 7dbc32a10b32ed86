/*
 * Fetches one Coupon by id asynchronously; unlike the list form, its listener has no no-internet
 * callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

public interface GetCouponById {

    void getCouponById(long id, Listener listener);

    interface Listener {
        void onSuccess(Coupon coupon);

        void onError(Exception e);
    }
}
