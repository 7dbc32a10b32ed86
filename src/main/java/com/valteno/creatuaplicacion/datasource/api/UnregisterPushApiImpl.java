/*
 * unregisterPush keeps the listener unless it is null, replaces the stored user with its argument,
 * and enqueues one request on a fresh Gson-backed Retrofit client. Retrofit later calls onResponse
 * or onFailure once. A successful body hands the stored user back, and every other outcome becomes
 * a single onError. The user supplies the app id and is the success value, so it must be non-null
 * when unregisterPush runs.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Unregisters the app's push notifications; the request carries only the app id. Every failure goes to onError.
 */
public class UnregisterPushApiImpl implements UnregisterPush, Callback<UnRegisterNotificationsApiResponse> {

  private UnregisterPush.Listener listener = new NullListener();
  /**
   * The success value; set by the constructor, then overwritten on every unregisterPush call.
   */
  User user;

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  public UnregisterPushApiImpl(User user) {
    this.user = user;
  }

  @Override public void unregisterPush(User user, UnregisterPush.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    this.user = user;

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    NotificationsService service = retrofit.create(NotificationsService.class);
    Call<UnRegisterNotificationsApiResponse> call = service.unRegisterNotifications(user.getAppId());
    call.enqueue(this);
  }

  /**
   * Protected so a subclass can change the base URL, which must end in a slash.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<UnRegisterNotificationsApiResponse> call, Response<UnRegisterNotificationsApiResponse> response) {
    // A non-2xx HTTP reply has no body in Retrofit and is reported as unparseable.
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

  @Override public void onFailure(Call<UnRegisterNotificationsApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  private class NullListener implements UnregisterPush.Listener {

    @Override public void onSuccess(User user) {

    }

    @Override public void onError(Exception e) {

    }
  }
}
