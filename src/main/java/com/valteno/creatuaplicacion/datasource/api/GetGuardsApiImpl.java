/*
 * Loads the guards list for one app and passes it to a GetGuards.Listener. The app id comes from
 * the User set at construction. getGuards replaces the listener, builds a Retrofit client with a
 * Gson converter and enqueues the request. The later onResponse or onFailure call on this object
 * maps the answer to a list, no internet or an error.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GuardsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GuardsService;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the guards (duty turns) of the user's app.
 */
public class GetGuardsApiImpl implements GetGuards, Callback<GuardsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Its app id is read when each request is built, not at construction.
     */
    User user;
    private GetGuards.Listener listener = new NullListener();

    public GetGuardsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getGuards(GetGuards.Listener listener) {
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        GuardsService service = retrofit.create(GuardsService.class);
        Call<GuardsApiResponse> call = service.getGuards(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GuardsApiResponse> call, Response<GuardsApiResponse> response) {
        // Non-2xx responses have a null body in Retrofit, so HTTP errors arrive here as the
        // unparseable-body error rather than as the server's message.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseGuards());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GuardsApiResponse> call, Throwable t) {
        // A network-level IOException is reported as no internet; anything else is wrapped as an
        // error.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetGuards.Listener {

        @Override
        public void onSuccess(List<Guard> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
