/*
 * Fetches the given user's appointments. The only request parameter is a string that
 * UserPlusDateRequestParams encrypts from the user and the current time in milliseconds, built
 * afresh on every call. getUserAppointments stores the listener and enqueues the call on a new
 * Gson-backed Retrofit client. onResponse or onFailure later reports one outcome to that listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserAppointmentsApiImpl implements GetUserAppointments, Callback<GetAppointmentsApiResponse> {

  private GetUserAppointments.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void getUserAppointments(User user, GetUserAppointments.Listener listener) {
    // A null listener keeps the previous one, which starts as the do-nothing NullListener, so the
    // callbacks never call through null.
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    AppointmentService service = retrofit.create(AppointmentService.class);

    // add user and data encrypted
    String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    // The time is read on each call, so every request carries a new encrypted value.
    Call<GetAppointmentsApiResponse> call = service.getUserAppointments(encryptedStr);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<GetAppointmentsApiResponse> call, Response<GetAppointmentsApiResponse> response) {
    // Retrofit gives no body for non-2xx HTTP replies, so those reach the else branch as errors.
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseAppointments());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<GetAppointmentsApiResponse> call, Throwable t) {
    // IOException is reported as no connection; other throwables are wrapped and sent to onError.
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetUserAppointments.Listener {

    @Override public void onSuccess(List<Appointment> list) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
