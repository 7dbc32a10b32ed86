/*
 * Sends login credentials to the backend and hands the parsed User, or the failure, to an
 * Authenticate.Listener. authenticate keeps the listener and builds a Retrofit client with a Gson
 * converter. It enqueues a call carrying only the encrypted string made from the user and the
 * current time. The answer comes back later through onResponse or onFailure on this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Logs the user in: the email and password travel inside codigoencriptado.
 */
public class AuthenticateApiImpl implements Authenticate, Callback<AuthenticateApiResponse> {

  /**
   * Ignores every callback until a non-null listener is given; passing null keeps whichever
   * listener is already set.
   */
  private Authenticate.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appserver.example/peticiones/";

  @Override public void authenticate(User user, Authenticate.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    UserService service = retrofit.create(UserService.class);

    // add user and data encrypted
    String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    Call<AuthenticateApiResponse> call = service.authenticate(encryptedStr);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  /**
   * A null body (non-2xx status or nothing to parse) goes to onError; otherwise the body's own
   * success flag decides between parseUser and the server's error message.
   */
  @Override public void onResponse(Call<AuthenticateApiResponse> call, Response<AuthenticateApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseUser());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * An IOException is taken to mean no connection; any other Throwable is wrapped in an Exception
   * and reported as an error.
   */
  @Override public void onFailure(Call<AuthenticateApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements Authenticate.Listener {

    @Override public void onSuccess(User user) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
