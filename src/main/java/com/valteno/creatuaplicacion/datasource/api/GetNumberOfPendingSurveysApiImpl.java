/*
 * Asks the backend how many surveys of one app are pending and reports the count to a
 * GetNumberOfPendingSurveys.Listener. The User given to the constructor supplies the app id.
 * getNumberOfPendingSurveys stores the listener, builds a Retrofit client with a Gson converter
 * and enqueues service.getNumberOfUnreadSurveys. Retrofit later calls onResponse or onFailure on
 * this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Counts the surveys of the user's app still to be answered.
 */
public class GetNumberOfPendingSurveysApiImpl implements GetNumberOfPendingSurveys, Callback<NumberOfSurveysApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    User user;
    private GetNumberOfPendingSurveys.Listener listener = new NullListener();

    public GetNumberOfPendingSurveysApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getNumberOfPendingSurveys(GetNumberOfPendingSurveys.Listener listener) {
        // The new listener replaces the old one, so overlapping requests all report to the
        // listener given last.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SurveysService service = retrofit.create(SurveysService.class);
        // The request sends only the app id; no encrypted user parameter goes with it.
        Call<NumberOfSurveysApiResponse> call = service.getNumberOfUnreadSurveys(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<NumberOfSurveysApiResponse> call, Response<NumberOfSurveysApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            // The count is passed through as the body's int; zero is delivered as a normal
            // success, not as an error.
            listener.onSuccess(response.body().getNumberOfSurveys());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<NumberOfSurveysApiResponse> call, Throwable t) {
        // An IOException becomes onNoInternetAvailable; other throwables are wrapped into an
        // Exception for onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetNumberOfPendingSurveys.Listener {

        @Override
        public void onSuccess(int numberOfSurveys) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
