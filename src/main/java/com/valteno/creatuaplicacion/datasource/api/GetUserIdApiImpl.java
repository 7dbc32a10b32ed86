/*
 * Requests an id for a user and reports the id or a failure to the listener given. Only one value
 * is sent: a string encrypted from the user and the formatted current date. The callback is an
 * anonymous class that captures the listener of each call, so concurrent calls report to their own
 * listeners. A null listener simply discards the result.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.model.GetUserIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.RequestUserIdRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserIdApiImpl implements GetUserId {

    @Override
    public void getUserId(User user, Listener listener) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://admin.appmaker.example/peticiones/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        // The date is passed through DateUtil.formatDate here, not as the raw milliseconds used by
        // UserPlusDateRequestParams elsewhere.
        String encryptedStr = new RequestUserIdRequestParams(user, DateUtil.formatDate(System.currentTimeMillis())).encrypt();
        Call<GetUserIdApiResponse> call = service.requestUserId(encryptedStr);
        call.enqueue(new Callback<GetUserIdApiResponse>() {
            @Override
            public void onResponse(Call<GetUserIdApiResponse> call, Response<GetUserIdApiResponse> response) {
                // getId is read only when a body exists; a missing body, including a
                // non-successful HTTP status, becomes a failure with a fixed message.
                if (listener != null && response.body() != null) {
                    listener.onSuccess(response.body().getId());
                } else if (listener != null) {
                    listener.onFailure(new Exception("Unparseable response body"));
                }
            }

            @Override
            public void onFailure(Call<GetUserIdApiResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure(new Exception(t));
                }
            }
        });
    }
}
