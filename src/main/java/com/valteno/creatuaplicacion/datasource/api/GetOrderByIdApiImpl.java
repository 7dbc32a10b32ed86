/*
 * Fetches one order from the backend by id and reports the fresh Order to a GetOrderById.Listener.
 * getOrderById keeps the listener unless it is null, builds a Retrofit client with a Gson
 * converter and enqueues the request. The answer is parsed with the create-order response type.
 * Retrofit then calls onResponse or onFailure on this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderStatusService;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches an order as it stands now, by its id alone (the order the server returned carries no
 * user), so its status can be polled.
 */
public class GetOrderByIdApiImpl implements GetOrderById, Callback<CreateOrderApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Shared by all calls on this instance. Repeated polling with different listeners sends every
     * pending answer to the most recent one, and null keeps the current one.
     */
    private GetOrderById.Listener listener = new NullListener();

    @Override
    public void getOrderById(Order order, GetOrderById.Listener listener) {
        if (listener != null) this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrderStatusService service = retrofit.create(OrderStatusService.class);
        // Only the id of the passed Order is used; its other fields are not sent.
        Call<CreateOrderApiResponse> call = service.getOrderById(order.getId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            // The Order delivered is the one parsed from the body; the argument passed to
            // getOrderById is not changed here.
            listener.onSuccess(response.body().parseOrder());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
        // An IOException maps to no internet; anything else is wrapped as an error.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetOrderById.Listener {

        @Override
        public void onSuccess(Order order) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
