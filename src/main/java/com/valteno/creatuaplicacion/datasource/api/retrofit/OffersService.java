/*
 * Retrofit interface with a single form-encoded POST to ofertas-json/ that sends idApp and answers
 * with an OffersApiResponse.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.OffersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OffersService {

    @FormUrlEncoded
    @POST("ofertas-json/")
    Call<OffersApiResponse> getOffers(
            @Field("idApp") long idApp
    );
}
