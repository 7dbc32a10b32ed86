/*
 * Fetches the given user's reservations in the same way as the appointments and comments requests.
 * The listener is kept unless it is null, and a new Gson-backed Retrofit client is built on
 * getEndPoint. The only parameter is the string UserPlusDateRequestParams encrypts from the user
 * and the current time in milliseconds. The call is enqueued with this object as callback, so
 * onResponse or onFailure later reports one outcome to the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetReservationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ReservationService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserReservationsApiImpl implements GetUserReservations, Callback<GetReservationsApiResponse> {

  /**
   * Starts as a do-nothing object and stays that way while only null listeners are passed.
   */
  private GetUserReservations.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void getUserReservations(User user, GetUserReservations.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    ReservationService service = retrofit.create(ReservationService.class);

    // add user and data encrypted
    String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    // The encrypted value changes with every call, because the time is read each time.
    Call<GetReservationsApiResponse> call = service.getUserReservations(encryptedStr);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<GetReservationsApiResponse> call, Response<GetReservationsApiResponse> response) {
    // A non-2xx HTTP reply has no body in Retrofit, so it takes the final else.
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseReservations());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<GetReservationsApiResponse> call, Throwable t) {
    // IOException becomes no-connection; anything else is wrapped and sent to onError.
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetUserReservations.Listener {

    @Override public void onSuccess(List<Reservation> list) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
