/*
 * Loads the coupons of one app and hands the parsed list to a GetCoupons.Listener. The User set in
 * the constructor provides the app id. getCoupons records the listener, builds a Retrofit client
 * that parses JSON with Gson, and enqueues the request. The answer later arrives at onResponse or
 * onFailure on this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the coupons of the user's app.
 */
public class GetCouponsApiImpl implements GetCoupons, Callback<CouponsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    User user;
    private GetCoupons.Listener listener = new NullListener();

    public GetCouponsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getCoupons(GetCoupons.Listener listener) {
        // The stored listener is replaced on every call, so it is the only receiver of both this
        // answer and any still-pending one.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        // The request carries only the app id of the constructor's user; the user's identity
        // itself is not sent.
        Call<CouponsApiResponse> call = service.getCoupons(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<CouponsApiResponse> call, Response<CouponsApiResponse> response) {
        // A non-2xx status leaves Retrofit's body null, so HTTP errors and empty answers both come
        // out as the unparseable-body error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseCoupons());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<CouponsApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetCoupons.Listener {

        @Override
        public void onSuccess(List<Coupon> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
