/*
 * Sends an asynchronous portages request built from a GetPortagesRequest and passes the outcome to
 * a Listener. getPortages builds a new Retrofit client on every call. It encrypts the user
 * together with the current time and flattens the order lines into numbered fields through
 * createOrderLinesMap, then enqueues the call with this object as the callback. onResponse and
 * onFailure report to the listener stored by the latest getPortages call, so overlapping calls on
 * one instance all report there. An IOException is reported as no internet.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.GetPortagesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPortagesApiImpl implements GetPortages, Callback<GetPortagesApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";
    /**
     * Starts as a no-op listener, so the callbacks always have a target even before getPortages is
     * called.
     */
    private Listener listener = new NullListener();

    @Override
    public void getPortages(GetPortagesRequest request, Listener listener) {
        // A null argument keeps the listener already stored instead of replacing it.
        if (listener != null) this.listener = listener;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        OrderService service = retrofit.create(OrderService.class);
        // The line count comes from the same list that builds the map, so the count always matches
        // the number of numbered pairs.
        Call<GetPortagesApiResponse> call = service.getPortages(
                new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt(),
                request.getAddressId(), request.getLines().size(), createOrderLinesMap(request.getLines()));
        // The call runs in the background, and its result comes back through onResponse or
        // onFailure of this object.
        call.enqueue(this);
    }

    /**
     * Keys are numbered from 1. Two lines give idproducto1, cantidad1, idproducto2 and cantidad2.
     * The quantity is widened to long so that one map can hold both kinds of value, and an empty
     * list gives an empty map.
     */
    public Map<String, Long> createOrderLinesMap(List<OrderLine> orderLines) {
        Map<String, Long> orderLineMap = new HashMap<>();
        for(int i = 0; i < orderLines.size(); i++) {
            OrderLine orderLine = orderLines.get(i);
            orderLineMap.put(String.format("idproducto%d", i+1), orderLine.getId());
            orderLineMap.put(String.format("cantidad%d", i+1), (long)orderLine.getQuantity());
        }
        return orderLineMap;
    }

    /**
     * A subclass can override this to change the base URL used by getPortages.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GetPortagesApiResponse> call, Response<GetPortagesApiResponse> response) {
        // Retrofit gives a null body when the HTTP status is not successful or nothing could be
        // converted, so both cases end here.
        if (response == null || response.body() == null) {
            listener.onFailure(new Exception("Unparseable response body"));
        } else {
            // The body carries its own success flag apart from the HTTP status; when it is false,
            // the server's error message is forwarded.
            if (response.body().isSuccessful())
                listener.onSuccess(response.body().parsePortages());
            else
                listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetPortagesApiResponse> call, Throwable t) {
        // Retrofit reports network and I/O trouble as IOException, which maps to
        // onNoInternetAvailable; any other throwable is wrapped and sent to onFailure.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onFailure(new Exception(t));
        }
    }

    /**
     * Does nothing on every callback; it is used until a real listener is supplied.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Portage> portages) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
