/*
 * Fetches the custom field definitions for one app id, fixed at construction, and delivers them to
 * a GetCustomFields.Listener. getCustomFields needs no user: it sends only appId and enqueues the
 * call with this object as callback. When the response has no parsed body, the text of the error
 * body becomes the error message.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.GetCustomFieldsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCustomFieldsApiImpl implements GetCustomFields, Callback<GetCustomFieldsApiResponse> {

  private GetCustomFields.Listener listener = new NullListener();
  long appId;

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  public GetCustomFieldsApiImpl(long appId) {
    this.appId = appId;
  }

  @Override public void getCustomFields(GetCustomFields.Listener listener) {
    this.listener = listener;

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    UserService service = retrofit.create(UserService.class);
    // Only the app id goes out, so no user data and no encryption are involved in this request.
    Call<GetCustomFieldsApiResponse> call = service.getCustomFields(appId);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<GetCustomFieldsApiResponse> call, Response<GetCustomFieldsApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseCustomFields());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      notifyErrorUsingRequestBody(response);
    }
  }

  /**
   * Reading the error body can throw IOException, and then a fixed message is reported instead.
   * Either way the listener gets exactly one onError.
   */
  private void notifyErrorUsingRequestBody(Response<GetCustomFieldsApiResponse> response) {
    try {
      listener.onError(new Exception(response.errorBody().string()));
    } catch (IOException e) {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * Connection errors surface as IOException and are reported as no connectivity. Anything else
   * becomes onError with the throwable as its cause.
   */
  @Override public void onFailure(Call<GetCustomFieldsApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetCustomFields.Listener {

    @Override public void onSuccess(List<CustomField> customFields) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
