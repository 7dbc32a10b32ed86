/*
 * Sends a request to create a delivery address for a user and reports the outcome through a
 * CreateAddress.Listener. createAddress builds a fresh Retrofit client on every call, encrypts the
 * user together with the current time, and enqueues the call with this object as its callback.
 * onResponse and onFailure then turn the server result or the transport error into exactly one
 * listener callback.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.CreateAddressApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateAddressApiImpl implements CreateAddress, Callback<CreateAddressApiResponse> {

  /**
   * Starts as a no-op listener so callbacks never hit null. Each createAddress call with a
   * non-null listener replaces it, and callbacks go to whichever listener was set last.
   */
  CreateAddress.Listener listener = new NullListener();

  @Override public void createAddress(CreateAddressRequest request, CreateAddress.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    // Create service
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://admin.appbuilder.example/peticiones/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    // add user field encrypted
    String encryptedStr = new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt();

    UserService service = retrofit.create(UserService.class);
    // Street name and number are joined with one space, so "Main" and "12" give "Main 12". The
    // user is sent twice, once as its app id and once inside the encrypted string.
    Call<CreateAddressApiResponse> call = service.createAddress(request.getUser().getAppId(), encryptedStr, request.getContactName(),
        request.getContactTelephone(), String.format("%s %s", request.getAddress().getStreetName(), request.getAddress().getStreetNumber()),
        request.getAddress().getZip(), request.getAddress().getLocalityName(), request.getAddress().getCountryName(), request.getProvinceId(), request.getAddress().getId());
    // enqueue returns at once, and the outcome arrives later in onResponse or onFailure.
    call.enqueue(this);
  }

  @Override public void onResponse(Call<CreateAddressApiResponse> call, Response<CreateAddressApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseAddress());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<CreateAddressApiResponse> call, Throwable t) {
    // Retrofit reports connection problems as IOException, so those are told apart as no
    // connectivity. Any other throwable is wrapped as a generic error.
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements CreateAddress.Listener {

    @Override public void onSuccess(CustomAddress address) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
