/*
 * Retrofit interface for checkout. getPortages returns the shipping rates for a set of products
 * and a shipping address. createUsingMap places the order, naming the chosen rate by idporte.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.GetPortagesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    @FormUrlEncoded
    @POST("cargar-portes/")
    Call<GetPortagesApiResponse> getPortages(
            @Field("codigoencriptado") String encryptedId,
            @Field("iddireccionenvio") long shippingAddressId,
            @Field("numproductos") int quantity,
            @FieldMap Map<String, Long> productKeyIds
    );

    /**
     * observaciones carries free text for the seller, and the product map is sent the same way as
     * in getPortages.
     */
    @FormUrlEncoded
    @POST("nuevo-pedido-json-login/")
    Call<CreateOrderApiResponse> createUsingMap(
            @Field("codigoencriptado") String encryptedId,
            @Field("observaciones") String messageToSalesman,
            @Field("numproductos") int quantity,
            @Field("iddireccionenvio") long shippingAddressId,
            @Field("idporte") long idPortage,
            @FieldMap Map<String, Long> productKeyIds
    );
}
