/*
 * Redeems a points code against the backend asynchronously and reports the outcome to an
 * AddPoints.Listener. addPoints stores the listener, builds a Retrofit client, and sends the app
 * id, an encrypted user-plus-time string and the code. It then enqueues the call with this object
 * as its callback. Retrofit later calls onResponse or onFailure, which sort the result into
 * success, no internet or error on the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends a points code for the user; the backend answers with the voucher it granted.
 */
public class AddPointsApiImpl implements AddPoints, Callback<AddPointsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Starts as a do-nothing listener, so passing null to addPoints leaves callbacks harmless.
     * Only one listener is kept, so a second addPoints made before the first answer sends both
     * answers to the newest listener.
     */
    private AddPoints.Listener listener = new NullListener();

    @Override
    public void addPoints(AddPointsRequest request, AddPoints.Listener listener) {
        if (listener != null) this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        // The current time goes into the encrypted parameter, so the string differs on every call,
        // even for the same user.
        Call<AddPointsApiResponse> call = service.addPoints(request.getAppId(),
                new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt(),
                request.getCode());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<AddPointsApiResponse> call, Response<AddPointsApiResponse> response) {
        // Retrofit gives a null body for a non-2xx HTTP status or an empty answer, so those cases
        // land here; isSuccessful below is the backend's own flag inside a parsed body.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseVoucher());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<AddPointsApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements AddPoints.Listener {

        @Override
        public void onSuccess(PointsVoucher voucher) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }
}
