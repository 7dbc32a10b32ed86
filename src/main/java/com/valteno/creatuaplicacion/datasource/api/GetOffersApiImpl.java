/*
 * Loads the offers of one app and delivers them to a GetOffers.Listener. The constructor's User
 * supplies the app id. getOffers records the listener, builds a Retrofit client that parses JSON
 * with Gson, and enqueues the request. Retrofit then calls onResponse or onFailure on this object
 * to report a list, no internet or an error.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.OffersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OffersService;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the active offers of the user's app.
 */
public class GetOffersApiImpl implements GetOffers, Callback<OffersApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Used only for its app id, which is read each time a request is built.
     */
    User user;
    private GetOffers.Listener listener = new NullListener();

    public GetOffersApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getOffers(GetOffers.Listener listener) {
        // Replaces the stored listener; any earlier request still pending will report to this one.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OffersService service = retrofit.create(OffersService.class);
        Call<OffersApiResponse> call = service.getOffers(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<OffersApiResponse> call, Response<OffersApiResponse> response) {
        // A null body covers a non-2xx HTTP status and empty answers; a parsed body then chooses
        // between success and the server's error message by its own flag.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseOffers());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<OffersApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetOffers.Listener {

        @Override
        public void onSuccess(List<Offer> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
