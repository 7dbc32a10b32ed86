/*
 * Posts a comment for the app of the User given at construction and reports the stored comment or
 * an error to a Listener. insertComment builds a Retrofit client and sends the app id with the
 * comment's author, email, text and rating as plain values; no encrypted parameter is built here.
 * It then enqueues the call with this object as the callback, and the callbacks report to the most
 * recently stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertCommentApiImpl implements InsertComment, Callback<InsertCommentApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

    /**
     * No-op until insertComment receives a non-null listener.
     */
    InsertComment.Listener listener = new NullListener();
    /**
     * Supplies the app id for every comment sent through this instance.
     */
    User user;

    public InsertCommentApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void insertComment(Comment comment, Listener listener) {
        // A null argument leaves the current listener unchanged.
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        CommentsService service = retrofit.create(CommentsService.class);
        // If getRating returns a fractional value, the int cast drops the fraction, so 4.7 is sent
        // as 4.
        Call<InsertCommentApiResponse> call = service.insertComment(user.getAppId(),
                comment.getUser(), comment.getEmail(), comment.getComment(), (int)comment.getRating());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<InsertCommentApiResponse> call, Response<InsertCommentApiResponse> response) {
        // A missing body, for example from a non-successful HTTP status, and a body flagged as
        // unsuccessful are both handled here. Re-checking the body picks the server's message or
        // the fixed text.
        if (response.body() == null || !response.body().isSuccessful()) {
            if (response.body() != null)
                listener.onError(new Exception(response.body().getErrorMessage()));
            else
                listener.onError(new Exception("Response body was empty"));
        } else {
            listener.onSuccess(response.body().parseComment());
        }
    }

    @Override
    public void onFailure(Call<InsertCommentApiResponse> call, Throwable t) {
        // Network and other transport failures are wrapped alike and sent to onError.
        listener.onError(new Exception(t));
    }

    /**
     * Private, so unlike the other classes a subclass cannot redirect this base URL.
     */
    private String getEndPoint() {
        return ENDPOINT;
    }

    /**
     * Empty callbacks for when no listener has been provided.
     */
    private class NullListener implements InsertComment.Listener {

        @Override
        public void onSuccess(Comment comment) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
