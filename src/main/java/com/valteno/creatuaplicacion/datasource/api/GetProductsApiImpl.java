/*
 * Fetches products through a request-and-callback cycle. getProducts saves the listener, builds a
 * fresh Retrofit client with a Gson converter, and enqueues a call keyed by the user's app id with
 * this object as callback. Retrofit then calls onResponse or onFailure once, and each branch
 * reports to the saved listener exactly once. Because the listener lives in a field, a later
 * getProducts call takes over results still pending from an earlier one.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the products of the user's app.
 */
public class GetProductsApiImpl implements GetProducts, Callback<ProductsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    User user;
    /**
     * Null object, so callbacks do nothing until getProducts stores a real listener.
     */
    private GetProducts.Listener listener = new NullListener();

    public GetProductsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProducts(GetProducts.Listener listener) {
        this.listener = listener;

        // A new Retrofit instance is built for every call; nothing is cached between requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProductsService service = retrofit.create(ProductsService.class);
        Call<ProductsApiResponse> call = service.getProducts(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<ProductsApiResponse> call, Response<ProductsApiResponse> response) {
        // A non-2xx HTTP status also arrives here, since Retrofit then leaves body null.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseProducts());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<ProductsApiResponse> call, Throwable t) {
        // IOException is taken as lost connectivity; every other throwable is wrapped and passed
        // to onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetProducts.Listener {

        @Override
        public void onSuccess(List<Product> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
