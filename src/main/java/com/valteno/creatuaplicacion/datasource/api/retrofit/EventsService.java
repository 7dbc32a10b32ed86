/*
 * Retrofit interface for events. It lists events for a logged-in user or for a guest, subscribes
 * the user to one event, and lists the events the user is subscribed to.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.SubscribeToEventApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EventsService {

    /**
     * Uses the same path as getEventsAsGuest, adding only codigoencriptado. Retrofit leaves out a
     * field whose String value is null.
     */
    @FormUrlEncoded
    @POST("eventos-json/")
    Call<EventsApiResponse> getEvents(
            @Field("idApp") long idApp,
            @Field("conhtml") int conHtml,
            @Field("codigoencriptado") String codigoencriptado
    );

    /**
     * The same request without any user code; conhtml is sent as the integer's text.
     */
    @FormUrlEncoded
    @POST("eventos-json/")
    Call<EventsApiResponse> getEventsAsGuest(
            @Field("idApp") long idApp,
            @Field("conhtml") int conHtml
    );

    /**
     * Returns a SubscribeToEventApiResponse, whose parseResponse treats any positive inscrito as
     * success.
     */
    @FormUrlEncoded
    @POST("eventos-inscribirse/")
    Call<SubscribeToEventApiResponse> subscribeToEvent(
            @Field("idApp") long idApp,
            @Field("idevento") long idevento,
            @Field("codigoencriptado") String encryptedUserId
    );

    /**
     * Needs only the encrypted user code and returns the same response type as the event listings.
     */
    @FormUrlEncoded
    @POST("mis-eventos/")
    Call<EventsApiResponse> getEventsWhereUserIsSubscribed(
            @Field("codigoencriptado") String encryptedUserId
    );
}
