/*
 * Fetches the saved addresses of a user for a given app and passes them to a Listener.
 * getUserAddresses builds a Retrofit client and sends the app id in plain form and the user as a
 * string encrypted together with the current time. It then enqueues the call with this object as
 * the callback. The callbacks report to the listener stored by the latest call: parsed addresses
 * on success, onFailure for server-reported or unparsable results, and onNoInternetAvailable for
 * I/O errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.GetUserAddressesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserAddressesApiImpl implements GetUserAddresses, Callback<GetUserAddressesApiResponse> {

    /**
     * Package-private and starts as a no-op, so the callbacks never depend on a caller having
     * supplied a listener.
     */
    GetUserAddresses.Listener listener = new NullListener();

    @Override
    public void getUserAddresses(UserAddressesRequest request, Listener listener) {
        // A null argument leaves the current listener in place.
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://admin.appmaker.example/peticiones/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        // Built from the user and the current milliseconds, so calls made at different times send
        // different values.
        String encryptedStr = new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt();
        // The app id goes in plain form and only the user part is encrypted.
        Call<GetUserAddressesApiResponse> call = service.getUserAddresses(request.getAppId(), encryptedStr);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<GetUserAddressesApiResponse> call, Response<GetUserAddressesApiResponse> response) {
        // Reached when the HTTP status is not successful or Gson produced no body.
        if (response == null || response.body() == null) {
            listener.onFailure(new Exception("Unparseable response body"));
        } else {
            // The body's own success flag decides between parsed addresses and the server's error
            // message.
            if (response.body().isSuccessful())
                listener.onSuccess(response.body().parseAddresses());
            else
                listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetUserAddressesApiResponse> call, Throwable t) {
        // An IOException means the request never completed at network level, so it is reported as
        // no connection.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onFailure(new Exception(t));
        }
    }

    /**
     * No-op listener used until getUserAddresses receives a non-null one.
     */
    private class NullListener implements GetUserAddresses.Listener {

        @Override
        public void onSuccess(List<CustomAddress> addresses) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
