/*
 * Creates a reservation on the server and reports the created reservation or an error to a
 * Listener. insertReservation builds an OkHttp client with LogJsonInterceptor and fills the
 * request from the Reservation. An encrypted user-and-time string is added when a user is
 * attached; otherwise an empty string is sent. The call is then enqueued with this object as the
 * callback. The callbacks report to the listener from the latest call, and every failure goes to
 * onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ReservationService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertReservationApiImpl implements InsertReservation, Callback<InsertReservationApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

    /**
     * Default no-op target for the callbacks, replaced by any non-null listener passed in.
     */
    Listener listener = new NullListener();

    @Override
    public void insertReservation(Reservation reservation, Listener listener) {
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The interceptor is added before build(), since the built client is what Retrofit uses
        // for this call.
        httpClient.addInterceptor(new LogJsonInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        ReservationService service = retrofit.create(ReservationService.class);

        // Sent as an empty string when the reservation has no user.
        String s = "";
        if (reservation.hasUser())
            s = new UserPlusDateRequestParams(reservation.getUser(), System.currentTimeMillis()).encrypt();
        // A reservation with a user sends that user's app id; without one, CT.DEFAULT_APP_ID is
        // sent. The date goes through DateUtil.formatDate, and true is passed as a constant in its
        // position.
        Call<InsertReservationApiResponse> call = service.createReservation(reservation.hasUser() ? reservation.getUser().getAppId() : CT.DEFAULT_APP_ID,
                DateUtil.formatDate(reservation.getDate()), reservation.getName(), reservation.getEmail(),
                reservation.getTelephone(), reservation.getText(), true, reservation.isCommercialConsentGivenByUser(), s);
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<InsertReservationApiResponse> call, Response<InsertReservationApiResponse> response) {
        // A body flagged unsuccessful gives the server's error message; an absent body gives the
        // fixed text.
        if (response == null || response.body() == null || !response.body().isSuccessful()) {
            if (response.body() != null)
                listener.onError(new Exception(response.body().getErrorMessage()));
            else
                listener.onError(new Exception("Unparseable response body"));
        } else {
           // The reservation passed to onSuccess is parsed from the response body, not the object
           // that was sent.
           listener.onSuccess(response.body().parseReservation());
        }
    }

    @Override
    public void onFailure(Call<InsertReservationApiResponse> call, Throwable t) {
        // All transport failures become onError, since this listener has no separate no-internet
        // case.
        listener.onError(new Exception(t));
    }

    /**
     * Discards both outcomes until a real listener is stored.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(Reservation reservation) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
