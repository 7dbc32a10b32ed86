/*
 * Turns one asynchronous product-families request into exactly one call on the caller's listener.
 * getProductFamilies stores the listener, builds a Gson-backed Retrofit client on getEndPoint's
 * base URL and enqueues the call with this object as callback. Retrofit later runs onResponse or
 * onFailure, and both read the stored listener. That field is the only state the two sides share,
 * so a second call takes over the results of one still in flight.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ProductFamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the product families of the user's app, each with its products.
 */
public class GetProductFamiliesApiImpl implements GetProductFamilies, Callback<ProductFamiliesApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    User user;
    private GetProductFamilies.Listener listener = new NullListener();

    /**
     * The user's app id is read only when the request is built, so the user must be non-null by
     * then.
     */
    public GetProductFamiliesApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProductFamilies(GetProductFamilies.Listener listener) {
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProductsService service = retrofit.create(ProductsService.class);
        Call<ProductFamiliesApiResponse> call = service.getProductFamilies(user.getAppId());
        call.enqueue(this);
    }

    /**
     * Protected so a subclass can supply another base URL, which Retrofit requires to end in a
     * slash.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<ProductFamiliesApiResponse> call, Response<ProductFamiliesApiResponse> response) {
        // Retrofit leaves body null for non-2xx HTTP codes, so those also end here as errors.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseFamilies());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<ProductFamiliesApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetProductFamilies.Listener {

        @Override
        public void onSuccess(List<Family> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
