/*
 * Loads the event list for the logged-in user's app and delivers it to a GetEvents.Listener.
 * getEvents reads the user from the GetLoggedUser use case at call time, encrypts it with the
 * current time when a user is present, and enqueues the call with this object as callback. The
 * listener and the use case are visible to subclasses, which can replace getEvents while reusing
 * the response and failure handling here.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetEventsApiImpl implements GetEvents, Callback<EventsApiResponse> {

  protected GetEvents.Listener listener = new NullListener();
  /**
   * Sent as the HTML flag with every events request, always with the value 1.
   */
  final int ENABLE_HTML = 1;

  GetLoggedUser getLoggedUser;

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  public GetEventsApiImpl(GetLoggedUser getLoggedUser) {
    this.getLoggedUser = getLoggedUser;
  }

  @Override public void getEvents(GetEvents.Listener listener) {
    this.listener = listener;

    User user = getLoggedUser.getLoggedUser();

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    EventsService service = retrofit.create(EventsService.class);

    // add user and data encrypted
    String encryptedStr = "";
    // With no logged-in user the encrypted parameter stays empty and the app id comes from
    // CT.DEFAULT_APP_ID, so the request is still sent without a user.
    if (user != null) {
      encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    }

    Call<EventsApiResponse> call = service.getEvents(user != null ? user.getAppId() : CT.DEFAULT_APP_ID, ENABLE_HTML, encryptedStr);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  /**
   * A body whose isSuccessful is false carries the server's own message, and a missing body gets a
   * fixed message.
   */
  @Override public void onResponse(Call<EventsApiResponse> call, Response<EventsApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseEvents());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * IOException means the request could not reach the server, and it maps to
   * onNoInternetAvailable.
   */
  @Override public void onFailure(Call<EventsApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetEvents.Listener {

    @Override public void onSuccess(List<Event> events) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
