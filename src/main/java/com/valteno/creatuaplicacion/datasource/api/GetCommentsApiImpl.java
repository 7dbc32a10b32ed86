/*
 * Loads the comments of the user's app from the backend and delivers them to a
 * GetComments.Listener. The constructor fixes the User whose app id every request uses.
 * getComments saves the listener, creates a Retrofit client with a Gson converter and enqueues
 * service.getComentarios. Retrofit then answers through onResponse or onFailure on this object.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the visible comments of the user's app.
 */
public class GetCommentsApiImpl implements GetComments, Callback<CommentsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    User user;
    private GetComments.Listener listener = new NullListener();

    public GetCommentsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getComments(GetComments.Listener listener) {
        // Overwrites the stored listener on each call; answers are delivered only through this
        // field, so an overlapping call's answer goes to whichever listener was set last.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CommentsService service = retrofit.create(CommentsService.class);
        // Only the app id is sent; no encrypted user parameter is attached to this request.
        Call<CommentsApiResponse> call = service.getComentarios(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<CommentsApiResponse> call, Response<CommentsApiResponse> response) {
        // A non-2xx status leaves Retrofit's body null, so HTTP errors and empty answers both
        // become the unparseable-body error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseComments());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<CommentsApiResponse> call, Throwable t) {
        // An IOException is reported as no internet; every other Throwable is wrapped and passed
        // to onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetComments.Listener {

        @Override
        public void onSuccess(List<Comment> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
