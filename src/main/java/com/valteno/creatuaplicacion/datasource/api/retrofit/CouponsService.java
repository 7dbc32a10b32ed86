/*
 * Retrofit interface for coupons and points. Every call is a form-encoded POST carrying idApp, and
 * the points calls also send the user's encrypted id as codigoencriptado. exchangePoints takes the
 * points as a String, sent as form text like the other fields. Each method only builds a Call, and
 * nothing is sent until a caller executes or enqueues it.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.PointVouchersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Coupons of the app, and the points of the user (balance, vouchers, adding and exchanging).
 */
public interface CouponsService {

    /**
     * Coupons need only the app id, with no user field.
     */
    @FormUrlEncoded
    @POST("cupones-json/")
    Call<CouponsApiResponse> getCoupons(
            @Field("idApp") long idApp
    );

    /**
     * The balance comes with the list of vouchers.
     */
    @FormUrlEncoded
    @POST("mis-puntos/")
    Call<PointVouchersApiResponse> getPointVouchers(
            @Field("idApp") long idApp,
            @Field("codigoencriptado") String encryptedUserId
    );

    /**
     * The code goes in codigo; the answer carries the vale entry on success, or the failure in
     * mensaje.
     */
    @FormUrlEncoded
    @POST("sumar-puntos/")
    Call<AddPointsApiResponse> addPoints(
            @Field("idApp") long idApp,
            @Field("codigoencriptado") String encryptedUserId,
            @Field("codigo") String code
    );

    /**
     * Answers like getPointVouchers, with the points left.
     */
    @FormUrlEncoded
    @POST("canjear-puntos/")
    Call<PointVouchersApiResponse> exchangePoints(
            @Field("idApp") long idApp,
            @Field("codigoencriptado") String encryptedUserId,
            @Field("codigo") String code,
            @Field("puntos") String points
    );
}
