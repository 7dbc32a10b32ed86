/*
 * Submits an ExchangePointsRequest; on success the Listener gets a list of vouchers and the
 * remaining points count, otherwise a no-internet signal or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.List;

public interface ExchangePoints {
    void exchangePoints(ExchangePointsRequest request, Listener listener);

    interface Listener {
        void onSuccess(List<PointsVoucher> voucherList, int pointsLeft);

        void onNoInternetAvailable();

        void onError(Exception e);
    }
}
