/*
 * Variant of the events loader that asks only for the events the logged-in user is subscribed to.
 * It overrides getEvents alone and inherits the response parsing, the failure mapping and the
 * no-op default listener from GetEventsApiImpl.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetEventsForUserApiImpl extends GetEventsApiImpl {

  public GetEventsForUserApiImpl(GetLoggedUser getLoggedUser) {
    super(getLoggedUser);
  }

  @Override public void getEvents(GetEvents.Listener listener) {
    // Writes the inherited protected listener first, so the inherited callbacks reach this caller.
    this.listener = listener;

    User user = getLoggedUser.getLoggedUser();

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    EventsService service = retrofit.create(EventsService.class);

    // add user and data encrypted
    String encryptedStr = "";
    if (user != null) {
      encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    }

    // Only the encrypted user string is sent, with no app id or HTML flag. With no logged-in user
    // that string is empty.
    Call<EventsApiResponse> call =
        service.getEventsWhereUserIsSubscribed(encryptedStr);
    call.enqueue(this);
  }
}
