/*
 * Retrofit interface with one form-encoded POST to estado-pedido/, keyed by idpedido alone with no
 * app id, answering in the same shape as order creation.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The order as it stands now, polled while the payment page is open.
 */
public interface OrderStatusService {

    @FormUrlEncoded
    @POST("estado-pedido/")
    Call<CreateOrderApiResponse> getOrderById(
            @Field("idpedido") long idOrder
    );
}
