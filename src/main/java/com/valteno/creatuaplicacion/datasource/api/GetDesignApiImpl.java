/*
 * Fetches an app's configuration by an app id given per call and reports the Design parsed from it
 * to a GetDesign.Listener. getDesign stores the listener unless it is null, builds a Retrofit
 * client with a Gson converter and enqueues the configuration request. Retrofit then calls
 * onResponse or onFailure on this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ConfigurationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ConfigurationService;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Unlike the user-bound fetchers, it holds no User, so one instance can serve any app id.
 */
public class GetDesignApiImpl implements GetDesign, Callback<ConfigurationApiResponse> {

  private GetDesign.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void getDesign(long appId, GetDesign.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    ConfigurationService service = retrofit.create(ConfigurationService.class);
    Call<ConfigurationApiResponse> call = service.getConfiguration(appId);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  /**
   * Only a body whose success flag is set is parsed into a Design; a null body or a failed flag
   * becomes an error.
   */
  @Override public void onResponse(Call<ConfigurationApiResponse> call, Response<ConfigurationApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseDesign());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<ConfigurationApiResponse> call, Throwable t) {
    // An IOException means the request could not get through and is reported as no internet; other
    // throwables become errors.
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetDesign.Listener {

    @Override public void onSuccess(Design design) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
