/*
 * OkHttp interceptor that logs each exchange at debug level once the response has arrived, with
 * the url, the status code and the body.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each request's url and the JSON the server answers, leaving the response unread for Retrofit.
 */
public class LogJsonInterceptor implements Interceptor {

    private static final String TAG = "LogJsonInterceptor";

    @Override public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // peekBody copies at most 64 KiB (64 * 1024 bytes) without consuming the body, so Retrofit
        // can still read it; longer answers appear cut off in the log.
        Log.d(TAG, chain.request().url() + " -> " + response.code() + " " + response.peekBody(64 * 1024).string());
        return response;
    }
}
