/*
 * Retrofit interface with a single form-encoded POST to guardias-json/ that sends idApp and
 * answers with a GuardsApiResponse.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GuardsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GuardsService {

    @FormUrlEncoded
    @POST("guardias-json/")
    Call<GuardsApiResponse> getGuards(
            @Field("idApp") long idApp
    );
}
