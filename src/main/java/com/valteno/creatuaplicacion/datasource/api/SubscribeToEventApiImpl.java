/*
 * Subscribes a user to an event on the server and hands back the event with its subscription flag
 * updated. subscribeToEvent stores the user and event, builds a Retrofit client and enqueues a
 * call carrying the app id, the event id and the encrypted user parameters. onResponse later
 * writes the server's answer into the stored event and passes both objects to the listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.SubscribeToEventApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscribeToEventApiImpl implements SubscribeToEvent, Callback<SubscribeToEventApiResponse> {

  private static final String ENDPOINT = "http://admin.appserver.example/peticiones/";
  SubscribeToEvent.Listener listener = new NullListener();
  /**
   * Start as empty objects and are overwritten by each call. onResponse reads them, so each reply
   * is reported with the user and event of the most recent call.
   */
  User user = new User();
  Event event = new Event();


  @Override
    public void subscribeToEvent(User thisUser, Event thisEvent, Listener listener) {
    if (listener != null){
      this.listener = listener;
    }
    this.user = thisUser;
    this.event = thisEvent;

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    Retrofit retrofit =
      new Retrofit.Builder()
        .baseUrl(ENDPOINT)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    EventsService service = retrofit.create(EventsService.class);
    // Empty when no user is given, otherwise the user and the current time packed by encrypt.
    String params = "";
    if (thisUser != null) {
      params = new UserPlusDateRequestParams(thisUser, System.currentTimeMillis()).encrypt();
    }
    // Without a user the request falls back to CT.DEFAULT_APP_ID.
    Call<SubscribeToEventApiResponse> call = service.subscribeToEvent(thisUser != null ? thisUser.getAppId() : CT.DEFAULT_APP_ID, thisEvent.getId(), params);
    call.enqueue(this);
  }

  @Override
  public void onResponse(Call<SubscribeToEventApiResponse> call, Response<SubscribeToEventApiResponse> response) {
    if (response.body() != null && response.body().isSuccessful()) {
      // The server's parsed answer sets whether the user is now subscribed, changing the event
      // object the caller passed in.
      event.setUserSubscribed(response.body().parseResponse());
      listener.onSuccess(user, event);
    }else if (response.body() != null) {
      listener.onFailure(new Exception(response.body().getErrorMessage()));
    }else {
      listener.onFailure(new Exception("Response body was empty"));
    }
  }

  @Override
  public void onFailure(Call<SubscribeToEventApiResponse> call, Throwable t) {
    // Network and other transport failures are wrapped and reported through onFailure; this class
    // never calls onNoInternetAvailable.
    listener.onFailure(new Exception(t));
  }


  private class NullListener implements SubscribeToEvent.Listener {
    @Override
    public void onSuccess(User user, Event event) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onNoInternetAvailable() {
    }
  }

}
