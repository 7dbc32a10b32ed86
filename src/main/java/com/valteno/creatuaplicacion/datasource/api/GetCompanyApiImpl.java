/*
 * Fetches the app configuration for the constructed User's app id and keeps the Company parsed
 * from it. getCompany(listener) enqueues the request. On a successful body, onResponse stores the
 * parsed Company in the company field before telling the listener, so the no-argument getCompany()
 * returns it afterwards. Failures leave the stored company untouched.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ConfigurationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ConfigurationService;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the company from the app's configuration answer; getCompany() gives the last one received.
 */
public class GetCompanyApiImpl implements GetCompany, Callback<ConfigurationApiResponse> {

  private GetCompany.Listener listener = new NullListener();
  User user;
  /**
   * getCompany() returns this empty Company until a successful answer replaces it. If one request
   * succeeds and a later one fails, it still holds the company from the success.
   */
  Company company = new Company();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  public GetCompanyApiImpl(User user) {
    this.user = user;
  }

  @Override public void getCompany(GetCompany.Listener listener) {
    // A null listener keeps the current one, which starts as the do-nothing NullListener.
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    ConfigurationService service = retrofit.create(ConfigurationService.class);
    Call<ConfigurationApiResponse> call = service.getConfiguration(user.getAppId());
    call.enqueue(this);
  }

  @Override public Company getCompany() {
    return company;
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<ConfigurationApiResponse> call, Response<ConfigurationApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        // Assigned before notifying, so a listener that calls getCompany() inside onSuccess
        // already sees the new value.
        company = response.body().parseCompany();
        listener.onSuccess(company);
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      // Reached when Retrofit has no parsed body, which includes every non-2xx HTTP status.
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<ConfigurationApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetCompany.Listener {

    @Override public void onSuccess(Company company) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
