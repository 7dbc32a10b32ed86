/*
 * Asks the backend to trade a number of the user's points at a code, then reports the resulting
 * vouchers and remaining balance to an ExchangePoints.Listener. exchangePoints keeps the listener
 * and builds a Retrofit client. It sends the app id, an encrypted user-plus-time string, the code
 * and the point count, then enqueues the call. Retrofit later calls onResponse or onFailure on
 * this object, which routes the result to success, no internet or error.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.PointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Spends a number of the user's points at a code; the backend answers with the vouchers and the
 * points left.
 */
public class ExchangePointsApiImpl implements ExchangePoints, Callback<PointVouchersApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * One listener slot is shared by all calls. A null listener keeps the previous one, which
     * starts as this do-nothing one, and a new call made before an earlier one answers sends both
     * answers to the newer listener.
     */
    private ExchangePoints.Listener listener = new NullListener();

    @Override
    public void exchangePoints(ExchangePointsRequest request, ExchangePoints.Listener listener) {
        if (listener != null) this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        // The app id is read from the request's user here, and the encrypted string is built from
        // that same user and the current time.
        Call<PointVouchersApiResponse> call = service.exchangePoints(request.getUser().getAppId(),
                new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt(),
                request.getCode(), request.getNumberOfPoints());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<PointVouchersApiResponse> call, Response<PointVouchersApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            // Both values come from the same parsed body, so the voucher list and the points left
            // describe one server answer.
            listener.onSuccess(response.body().parseVouchers(), response.body().getPoints());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<PointVouchersApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements ExchangePoints.Listener {

        @Override
        public void onSuccess(List<PointsVoucher> voucherList, int pointsLeft) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }
}
