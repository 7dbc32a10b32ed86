/*
 * Retrofit declaration of the configuration request, which sends the app id as the form field
 * idApp; the call is only built here and runs once a caller executes or enqueues it.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.ConfigurationApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's configuration: design, sections, company and provinces in one answer.
 */
public interface ConfigurationService {

    @FormUrlEncoded
    @POST("configuracion-json/")
    Call<ConfigurationApiResponse> getConfiguration(@Field("idApp") long idApp);
}
