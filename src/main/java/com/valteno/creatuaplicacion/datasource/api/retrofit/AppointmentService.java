/*
 * Retrofit interface for appointments. One call requests a new appointment and the other lists the
 * user's appointments. Both send form-encoded POST bodies to paths relative to the Retrofit base
 * URL.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppointmentService {

    /**
     * The tratamiento and comercial booleans are sent as the text true or false. The user is
     * identified by the encrypted code rather than a numeric id.
     */
    @FormUrlEncoded
    @POST("citas/solicitar-json/")
    Call<InsertAppointmentApiResponse> createAppointment(
            @Field("idApp") long idApp,
            @Field("fecha") String fecha,
            @Field("nombre") String nombre,
            @Field("email") String email,
            @Field("telefono") String telefono,
            @Field("comentario") String comentario,
            @Field("tratamiento") boolean tratamiento,
            @Field("comercial") boolean comercial,
            @Field("codigoencriptado") String encryptedUserId
    );

    /**
     * Sends only the encrypted user code; no app id goes with this request.
     */
    @FormUrlEncoded
    @POST("mis-citas/")
    Call<GetAppointmentsApiResponse> getUserAppointments(
            @Field("codigoencriptado") String encryptedUserId
    );

}
