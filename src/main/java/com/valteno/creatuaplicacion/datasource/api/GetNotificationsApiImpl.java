/*
 * Fetches notifications for a user's app and device token, and reports both the current
 * notifications and the ids of deleted ones to a GetNotifications.Listener. getNotifications
 * builds a Retrofit client, sends the user's app id and GCM token, and enqueues the call with this
 * object as callback. The listener is the one from the last call that passed a non-null listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNotificationsApiImpl implements GetNotifications, Callback<NotificationsApiResponse> {

  User user;

  public GetNotificationsApiImpl(User user) {
    this.user = user;
  }

  private GetNotifications.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void getNotifications(User user, GetNotifications.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    NotificationsService service = retrofit.create(NotificationsService.class);
    // Both values come from the user passed to this method.
    Call<NotificationsApiResponse> call = service.getNotificaciones(user.getAppId(), user.getGcmToken());
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<NotificationsApiResponse> call, Response<NotificationsApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        // Deleted ids are delivered before the new list, so a listener can drop removed
        // notifications before merging the fresh ones. Both callbacks run on one successful
        // response.
        listener.onDeletedNotificationIds(response.body().parseDeletedNotifications());
        listener.onSuccess(response.body().parseNotifications());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * IOException means the server could not be reached and maps to onNoInternetAvailable. Other
   * throwables go to onError as the cause.
   */
  @Override public void onFailure(Call<NotificationsApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetNotifications.Listener {


    @Override public void onSuccess(List<CNotification> notifications) {

    }

    @Override public void onDeletedNotificationIds(List<Long> deletedNotifications) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
