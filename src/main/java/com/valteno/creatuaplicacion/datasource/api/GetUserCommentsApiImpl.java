/*
 * Loads the comments belonging to the given user. getUserComments keeps the listener, ignoring
 * null, and builds a Gson-backed Retrofit client on getEndPoint. It sends one parameter, an
 * encrypted string made by UserPlusDateRequestParams from the user and the current time in
 * milliseconds. Retrofit then calls onResponse or onFailure once, and each branch calls one
 * listener method. The listener field is shared by all calls on this instance, so overlapping
 * requests report to the latest listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserCommentsApiImpl implements GetUserComments, Callback<CommentsApiResponse> {

  private GetUserComments.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  /**
   * The user is read only here; this class keeps no user field.
   */
  @Override public void getUserComments(User user, GetUserComments.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    CommentsService service = retrofit.create(CommentsService.class);

    // add user and data encrypted
    String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    Call<CommentsApiResponse> call = service.getUserComments(encryptedStr);
    call.enqueue(this);
  }

  /**
   * Protected so a subclass can change the base URL, which must end in a slash for Retrofit.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<CommentsApiResponse> call, Response<CommentsApiResponse> response) {
    if (response != null && response.body() != null) {
      // Success is the body's own flag; the HTTP status only decides whether a body exists at all.
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseComments());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<CommentsApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetUserComments.Listener {

    @Override public void onSuccess(List<Comment> list) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
