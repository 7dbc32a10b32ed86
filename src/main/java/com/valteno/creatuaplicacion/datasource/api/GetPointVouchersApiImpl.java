/*
 * Fetches the user's point vouchers and current point total and reports them to a
 * GetPointVouchers.Listener. getPointVouchers stores the listener, builds a Retrofit client with a
 * Gson converter, and enqueues a request carrying the app id and an encrypted string made from the
 * user and the current time. Retrofit later calls onResponse or onFailure on this object. Unlike
 * the sibling classes, this listener receives errors through onFailure rather than onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.PointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the user's points balance and the vouchers that made it.
 */
public class GetPointVouchersApiImpl implements GetPointVouchers, Callback<PointVouchersApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    private GetPointVouchers.Listener listener = new NullListener();

    @Override
    public void getPointVouchers(User user, GetPointVouchers.Listener listener) {
        // The listener is replaced on every call, so a call made before an earlier one answers
        // redirects that answer too.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        // The user is taken per call rather than at construction, so one instance can query
        // different users.
        Call<PointVouchersApiResponse> call = service.getPointVouchers(user.getAppId(),
                new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<PointVouchersApiResponse> call, Response<PointVouchersApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onFailure(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            // The vouchers and the point count come from the same body, so both describe a single
            // answer.
            listener.onSuccess(response.body().parseVouchers(), response.body().getPoints());
        } else {
            listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<PointVouchersApiResponse> call, Throwable t) {
        // An IOException maps to no internet; any other Throwable is wrapped and sent to the
        // listener's onFailure.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onFailure(new Exception(t));
        }
    }

    private class NullListener implements GetPointVouchers.Listener {

        @Override
        public void onSuccess(List<PointsVoucher> vouchers, int numberOfPoints) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
