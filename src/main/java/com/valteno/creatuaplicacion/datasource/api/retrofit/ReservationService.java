/*
 * Retrofit interface for reservations. One call requests a reservation for a date with contact
 * details and two consent flags. The other lists the reservations of the user behind an encrypted
 * code.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetReservationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReservationService {

    /**
     * The date is sent as text exactly as passed in, and the two booleans become the text true or
     * false.
     */
    @FormUrlEncoded
    @POST("reservas/solicitar-json/")
    Call<InsertReservationApiResponse> createReservation(
            @Field("idApp") long idApp,
            @Field("fecha") String date,
            @Field("nombre") String nombre,
            @Field("email") String email,
            @Field("telefono") String telefono,
            @Field("comentario") String comentario,
            @Field("tratamiento") boolean tratamiento,
            @Field("comercial") boolean comercial,
            @Field("codigoencriptado") String encryptedUserId
    );

    /**
     * Only the encrypted code is sent, and the reply is a GetReservationsApiResponse.
     */
    @FormUrlEncoded
    @POST("mis-reservas/")
    Call<GetReservationsApiResponse> getUserReservations(
            @Field("codigoencriptado") String encryptedUserId
    );

}
