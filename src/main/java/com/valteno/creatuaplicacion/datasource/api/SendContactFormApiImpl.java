/*
 * Posts a contact form's app id, name, email, telephone and message, in that order, through
 * UserService.contact. sendContactForm keeps the listener unless it is null, saves the form, and
 * enqueues the call on a new Gson-backed Retrofit client with this object as callback. onResponse
 * returns the saved form on success, so overlapping sends on one instance all hand back the last
 * form.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the contact form; on success the listener gets the form that was sent. The listener has no offline
 * callback, so every failure goes to onError.
 */
public class SendContactFormApiImpl implements SendContactForm, Callback<SendContactFormApiResponse> {

  private SendContactForm.Listener listener = new NullListener();
  /**
   * Kept only so onSuccess can return it; it must be non-null, since its getters build the
   * request.
   */
  ContactForm form;

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void sendContactForm(ContactForm form, SendContactForm.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    this.form = form;

    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    UserService service = retrofit.create(UserService.class);
    Call<SendContactFormApiResponse> call =
        service.contact(form.getAppId(), form.getName(), form.getEmail(), form.getTelephone(), form.getMessage());
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<SendContactFormApiResponse> call, Response<SendContactFormApiResponse> response) {
    // Retrofit gives no body for non-2xx HTTP replies, so those fall to the final else.
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(form);
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * There is no no-connection path: any throwable is wrapped and sent to onError.
   */
  @Override public void onFailure(Call<SendContactFormApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  private class NullListener implements SendContactForm.Listener {

    @Override public void onSuccess(ContactForm form) {

    }

    @Override public void onError(Exception e) {

    }
  }
}
