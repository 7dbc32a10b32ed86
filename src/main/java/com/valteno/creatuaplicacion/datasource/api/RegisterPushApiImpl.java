/*
 * Sends the user's app id, push token, device id and the literal "android" in one asynchronous
 * request. registerPush keeps the listener unless it is null, replaces the constructor's user with
 * its argument, and enqueues the call on a new Gson-backed Retrofit client. On success, onResponse
 * hands that stored user back. Because both the listener and the user are fields, a second
 * registerPush before the first reply makes the first reply report the second user.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers the user's push token and device id for the app. The listener has no offline callback, so every
 * failure goes to onError.
 */
public class RegisterPushApiImpl implements RegisterPush, Callback<RegisterNotificationsApiResponse> {

  private RegisterPush.Listener listener = new NullListener();
  /**
   * Returned through onSuccess; the constructor's value lasts only until registerPush replaces it.
   */
  User user;

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  public RegisterPushApiImpl(User user) {
    this.user = user;
  }

  @Override public void registerPush(User user, RegisterPush.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    this.user = user;

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    NotificationsService service = retrofit.create(NotificationsService.class);
    Call<RegisterNotificationsApiResponse> call = service.registerNotifications(user.getAppId(), user.getGcmToken(), user.getDeviceId(), "android");
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<RegisterNotificationsApiResponse> call, Response<RegisterNotificationsApiResponse> response) {
    // A missing body, as Retrofit gives for a non-2xx HTTP reply, is an error.
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(user);
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * Any throwable, including an IOException from lost connectivity, is wrapped and sent to
   * onError.
   */
  @Override public void onFailure(Call<RegisterNotificationsApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  private class NullListener implements RegisterPush.Listener {

    @Override public void onSuccess(User user) {

    }

    @Override public void onError(Exception e) {

    }
  }
}
