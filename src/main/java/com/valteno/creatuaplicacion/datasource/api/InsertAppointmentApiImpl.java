/*
 * Creates an appointment on the server from an Appointment and reports the created appointment or
 * an error to a Listener. insertAppointment builds an OkHttp client with LogJsonInterceptor and a
 * Retrofit service. It fills the request from the appointment's fields and, when there is a user,
 * adds an encrypted user-and-time string. The call is then enqueued with this object as the
 * callback. onResponse and onFailure report to the listener stored by the most recent call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertAppointmentApiImpl implements InsertAppointment, Callback<InsertAppointmentApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

    /**
     * Starts as a no-op listener so the callbacks have a target even without a caller-supplied
     * listener.
     */
    Listener listener = new NullListener();

    @Override
    public void insertAppointment(Appointment appointment, Listener listener) {
        // A null argument keeps the existing listener.
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Of the classes in this set, only the two insert classes that encrypt an optional user
        // add this interceptor.
        httpClient.addInterceptor(new LogJsonInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        AppointmentService service = retrofit.create(AppointmentService.class);

        // Stays empty when the appointment has no user, so the last argument is always a non-null
        // string.
        String s = "";
        if (appointment.hasUser())
            s = new UserPlusDateRequestParams(appointment.getUser(), System.currentTimeMillis()).encrypt();
        // The app id comes from the user when one is present and falls back to CT.DEFAULT_APP_ID
        // otherwise. The date is formatted through DateUtil. The literal true is always sent in
        // its position, whatever the appointment holds.
        Call<InsertAppointmentApiResponse> call = service.createAppointment(appointment.hasUser() ? appointment.getUser().getAppId() : CT.DEFAULT_APP_ID,
                DateUtil.formatDate(appointment.getDate()), appointment.getName(), appointment.getEmail(),
                appointment.getTelephone(), appointment.getText(), true, appointment.isCommercialConsentGivenByUser(), s);
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<InsertAppointmentApiResponse> call, Response<InsertAppointmentApiResponse> response) {
        // One branch handles both a missing body and a body whose success flag is false. The body
        // is checked again to choose between the server's message and the fixed text.
        if (response == null || response.body() == null || !response.body().isSuccessful()) {
            if (response.body() != null)
                listener.onError(new Exception(response.body().getErrorMessage()));
            else
                listener.onError(new Exception("Unparseable response body"));
        } else {
           // Only a present body with a true success flag reaches this point.
           listener.onSuccess(response.body().parseAppointment());
        }
    }

    @Override
    public void onFailure(Call<InsertAppointmentApiResponse> call, Throwable t) {
        // Every transport failure, including network errors, goes to onError, because this
        // listener has no no-internet callback.
        listener.onError(new Exception(t));
    }

    /**
     * Ignores both outcomes; it is used until a real listener is set.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(Appointment appointment) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
