/*
 * Submits an AddPointsRequest and reports the resulting PointsVoucher, missing connectivity, or an
 * exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

public interface AddPoints {
    void addPoints(AddPointsRequest request, Listener listener);

    interface Listener {
        void onSuccess(PointsVoucher voucher);

        void onNoInternetAvailable();

        void onError(Exception e);
    }
}
