/*
 * Retrofit interface for surveys. It fetches unread surveys, counts them, lists a user's surveys
 * and submits answers to one survey. Each is a form-encoded POST, and the two reads by app id send
 * no user code.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SurveysService {

    /**
     * getSurveys and getUserSurveys share SurveysApiResponse, so one parser handles both.
     */
    @FormUrlEncoded
    @POST("encuestas-sin-leer/")
    Call<SurveysApiResponse> getSurveys(
            @Field("idApp") long idApp
    );

    /**
     * Returns only a count, so the number of unread surveys is known without loading the list.
     */
    @FormUrlEncoded
    @POST("numero-encuestas/")
    Call<NumberOfSurveysApiResponse> getNumberOfUnreadSurveys(
            @Field("idApp") long idApp
    );

    /**
     * Sends both the app id and the encrypted code.
     */
    @FormUrlEncoded
    @POST("mis-encuestas/")
    Call<SurveysApiResponse> getUserSurveys(
            @Field("idApp") long idApp,
            @Field("codigoencriptado") String encryptedUserId
    );

    /**
     * idApp is a String here, unlike the long used everywhere else. Each entry of answers
     * becomes its own form field, and Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("responder-encuesta/")
    Call<InsertSurveyApiResponse> insertSurvey(
            @Field("idApp") String idApp,
            @Field("idencuesta") long idEncuesta,
            @Field("codigoencriptado") String encryptedUserId,
            @Field("tratamiento") boolean tratamiento,
            @Field("comercial") boolean comercial,
            @FieldMap Map<String, String> answers
    );

}
