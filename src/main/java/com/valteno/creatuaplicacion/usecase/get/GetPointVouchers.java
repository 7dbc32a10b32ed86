/*
 * Loads a given User's PointsVoucher list asynchronously; failures go to onFailure rather than
 * onError as in the sibling contracts, and a missing connection has its own callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetPointVouchers {

    void getPointVouchers(User user, Listener listener);

    /**
     * The user's point balance comes along with the vouchers.
     */
    interface Listener {
        void onSuccess(List<PointsVoucher> vouchers, int numberOfPoints);

        void onFailure(Exception e);

        void onNoInternetAvailable();
    }
}
