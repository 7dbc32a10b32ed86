/*
 * Retrofit interface for push notifications. It registers or unregisters a device, lists
 * notifications together with deleted ids, and marks one notification as read. Each call is a
 * form-encoded POST keyed by the app id, and most of them also send the device token.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ReadNotificationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationsService {

    /**
     * Sends only the app id, without the token or device id that registration sends.
     */
    @FormUrlEncoded
    @POST("notificaciones/baja-json/")
    Call<UnRegisterNotificationsApiResponse> unRegisterNotifications(
            @Field("idApp") long idApp
    );

    /**
     * tipoDispositivo and deviceId are sent as given, under these exact field names.
     */
    @FormUrlEncoded
    @POST("notificaciones/registro-json/")
    Call<RegisterNotificationsApiResponse> registerNotifications(
            @Field("idApp") long idApp,
            @Field("token") String token,
            @Field("deviceId") String deviceId,
            @Field("tipoDispositivo") String tipoDispositivo
    );

    /**
     * Needs both the numeric user id and the device credentials. The field here is spelled
     * deviceid in lower case, while registration sends deviceId.
     */
    @FormUrlEncoded
    @POST("notificacion/marcar-leida/")
    Call<ReadNotificationApiResponse> markNotificationAsRead(
            @Field("idApp") long idApp,
            @Field("iduserapp") long iduserapp,
            @Field("idnotificacion") long idNotificacion,
            @Field("token") String token,
            @Field("deviceid") String deviceId
    );

    /**
     * Posts idApp and token to the registration path and takes the body as a raw String. This
     * needs a converter that can produce String.
     */
    @FormUrlEncoded
    @POST("notificaciones/registro-json/")
    Call<String> getNotificationsXML(
            @Field("idApp") long idApp,
            @Field("token") String token
    );

    /**
     * The result is read through parseNotifications and parseDeletedNotifications.
     */
    @FormUrlEncoded
    @POST("notificaciones-json/")
    Call<NotificationsApiResponse> getNotificaciones(
            @Field("idApp") long idApp,
            @Field("token") String token
    );
}
