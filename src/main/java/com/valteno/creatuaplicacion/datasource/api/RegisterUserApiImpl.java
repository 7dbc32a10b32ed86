/*
 * Registers a new user account on the server and reports the parsed user through a RegisterUser
 * listener. registerUser unpacks the user from the request. It sends the user's profile fields,
 * tokens, consent and custom field values through UserService.create in an asynchronous Retrofit
 * call, with this object as the callback. The outcome goes to the listener stored by the latest
 * call, or to a do-nothing listener if none was ever given.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterUserApiImpl implements RegisterUser, Callback<RegisterUserApiResponse>{

  private static final String ENDPOINT = "https://admin.appserver.example/peticiones/";
  RegisterUser.Listener listener = new NullListener();

  @Override
  public void registerUser(RegisterUserRequest request, Listener listener) {
      // A null listener leaves the previously stored one in place.
      if (listener != null){
          this.listener = listener;
      }

      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      Retrofit retrofit =
              new Retrofit.Builder()
                      .baseUrl(getEndPoint())
                      .addConverterFactory(GsonConverterFactory.create())
                      .client(httpClient.build())
                      .build();

      // The request must carry a user, because every field sent below is read from it.
      User user = request.getUser();

      UserService service = retrofit.create(UserService.class);
      // Argument order must match UserService.create. A fixed true goes in the slot before the
      // commercial consent flag, and that flag alone comes from the request rather than the user.
      Call<RegisterUserApiResponse> call = service
              .create(user.getAppId(), user.getEmail(), user.getPassword(), user.getName(), user.getSurname(),
                      user.getAddress(), user.getZipCode(), user.getCity(), user.getProvince(), user.getCountry(),
                      user.getTelephone(), user.getGcmToken(), user.getDeviceId(), true, request.isCommercialConsentGivenByUser(), user.getCustomFieldValues());
      call.enqueue(this);

  }

  @Override
  public void onResponse(Call<RegisterUserApiResponse> call, Response<RegisterUserApiResponse> response) {
      // A parsed body that reports success yields the server's user, and a failing body passes on
      // its message. A missing body, as Retrofit gives for non-2xx or empty replies, gets a
      // generic message.
      if (response.body() != null && response.body().isSuccessful()){
          listener.onSuccess(response.body().parseUser());
      }else if (response.body() != null){
          listener.onError(new Exception(response.body().getErrorMessage()));
      }else{
          listener.onError(new Exception("Response body was empty"));
      }
  }

  @Override
  public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {
      listener.onError(new Exception(t));
  }

  /**
   * Protected so a subclass can point registration at another base URL.
   */
  protected String getEndPoint() {
        return ENDPOINT;
    }

  private class NullListener implements RegisterUser.Listener {
    @Override
    public void onSuccess(User user) {
    }
    @Override
    public void onError(Exception e) {
    }
  }
}
