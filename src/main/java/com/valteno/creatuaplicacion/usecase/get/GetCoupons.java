/*
 * Loads the Coupon list asynchronously, answering through success, error or no-internet callbacks
 * on the given listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.List;

public interface GetCoupons {

    void getCoupons(Listener listener);

    interface Listener {
        void onSuccess(List<Coupon> coupons);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
