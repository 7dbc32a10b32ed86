/*
 * Sends two parameters: the plain app id and an encrypted string that UserPlusDateRequestParams
 * builds from the user and the current time in milliseconds. getUserSurveys stores the listener
 * without a null check, builds a Gson-backed Retrofit client on getEndPoint and enqueues the call
 * with this object as callback. onResponse or onFailure then reports one outcome. A later call
 * replaces the listener for any request still pending.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the surveys of the user's app, each marked replied when this user has answered it.
 */
public class GetUserSurveysApiImpl implements GetUserSurveys, Callback<SurveysApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Do-nothing default, replaced by every getUserSurveys call.
     */
    private GetUserSurveys.Listener listener = new NullListener();

    @Override
    public void getUserSurveys(User user, GetUserSurveys.Listener listener) {
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SurveysService service = retrofit.create(SurveysService.class);
        // The arguments follow SurveysService.getUserSurveys: the app id first, then the encrypted
        // user string.
        Call<SurveysApiResponse> call = service.getUserSurveys(user.getAppId(),
                new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt());
        call.enqueue(this);
    }

    /**
     * A subclass may override the base URL; Retrofit requires a trailing slash.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<SurveysApiResponse> call, Response<SurveysApiResponse> response) {
        // Non-2xx HTTP replies arrive with a null body, so they are errors here too.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseSurveys());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<SurveysApiResponse> call, Throwable t) {
        // Only IOException counts as no connection.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetUserSurveys.Listener {

        @Override
        public void onSuccess(List<Survey> surveys) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
