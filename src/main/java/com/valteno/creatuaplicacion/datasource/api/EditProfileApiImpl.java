/*
 * Sends a user's edited profile to the server and returns the updated user to an
 * EditProfile.Listener. editProfile builds a Retrofit client from getEndPoint and encrypts the
 * user with the current time through EditProfileRequestParams. It then posts the profile fields
 * and custom field values and enqueues the call with this object as callback. onResponse parses
 * the user from a successful body and otherwise passes on the server's error message or a fixed
 * message. Every transport failure goes to onError, and onNoInternetAvailable is never called from
 * this class.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.EditProfileRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditProfileApiImpl implements EditProfile, Callback<EditProfileApiResponse> {

  /**
   * No-op default so callbacks are safe before a listener is given. A null argument keeps the
   * previous listener.
   */
  EditProfile.Listener listener = new NullListener();

  private static final String ENDPOINT = "https://admin.appbuilder.example/peticiones/";

  @Override public void editProfile(final User u, EditProfile.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).client(httpClient.build()).build();

    UserService service = retrofit.create(UserService.class);

    // add user and data encrypted
    String encryptedStr = new EditProfileRequestParams(u, System.currentTimeMillis()).encrypt();

    // The plain fields are sent next to the encrypted string, which is built from the user and the
    // current timestamp.
    Call<EditProfileApiResponse> call = service.editProfile(encryptedStr, u.getName(),
        u.getSurname(), u.getEmail(), u.getAddress(), u.getZipCode(), u.getCity(), u.getProvince(), u.getPassword(), u.getCustomFieldValues());
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<EditProfileApiResponse> call, Response<EditProfileApiResponse> response) {
    if (response != null && response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(response.body().parseUser());
    } else if (response.body() != null) {
      listener.onError(new Exception(response.body().getErrorMessage()));
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<EditProfileApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  private class NullListener implements EditProfile.Listener {

    @Override public void onSuccess(User user) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
