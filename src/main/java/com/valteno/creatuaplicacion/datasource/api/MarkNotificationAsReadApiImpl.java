/*
 * Tells the server that a notification has been read on behalf of the logged-in user and reports
 * the parsed notification through a MarkNotificationAsRead listener. The constructor fixes the app
 * id and a weak reference to the source of the logged user. Each call fetches that user, stamps it
 * with the app id and sends its ids, GCM token and device id, together with the notification id,
 * in an asynchronous Retrofit call. Responses, unparseable bodies and transport failures go to the
 * stored listener, with IOExceptions reported separately as no connectivity.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.ReadNotificationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MarkNotificationAsReadApiImpl implements MarkNotificationAsRead, Callback<ReadNotificationApiResponse> {

    private static final String ENDPOINT = "http://admin.appserver.example/peticiones/";
    private MarkNotificationAsRead.Listener listener = new NullListener();

    /**
     * Holds the user fetched by the latest call, the same object getLoggedUser returned.
     */
    User user;
    WeakReference<GetLoggedUser> facadeRef;
    long appId;

    public MarkNotificationAsReadApiImpl(WeakReference<GetLoggedUser> facadeRef, long appId) {
        this.facadeRef = facadeRef;
        this.appId = appId;
    }

    @Override
    public void markNotificationAsRead(CNotification notification, MarkNotificationAsRead.Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        // The weak reference must still hold its target when this runs.
        user = facadeRef.get().getLoggedUser();
        // Changes the returned user object itself so the request carries this instance's app id.
        user.setAppId(appId);

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(ENDPOINT)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        NotificationsService service = retrofit.create(NotificationsService.class);

        Call<ReadNotificationApiResponse> call = service
                .markNotificationAsRead(user.getAppId(), user.getId(), notification.getId(), user.getGcmToken(), user.getDeviceId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ReadNotificationApiResponse> call, Response<ReadNotificationApiResponse> response) {
        // A missing response and a null body both end as an error; Retrofit gives a null body for
        // non-2xx replies or empty content.
        if (response == null || response.body() == null){
            listener.onError(new Exception("Unparseable response body"));
            return;
        }
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseNotification());
        }else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<ReadNotificationApiResponse> call, Throwable t) {
        // Retrofit reports network problems such as no connection or a timeout as IOException,
        // which the listener receives as onNoInternetAvailable; any other failure is wrapped as an
        // error.
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        }else {
            listener.onError(new Exception(t));
        }
    }

    /**
     * Default listener that ignores every outcome, used until a non-null listener is passed in.
     */
    private class NullListener implements MarkNotificationAsRead.Listener{

        @Override
        public void onSuccess(CNotification notification) {
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onNoInternetAvailable() {
        }
    }

}
