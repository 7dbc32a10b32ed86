/*
 * Retrofit interface with a single form-encoded POST that fetches the app's news. conhtml is sent
 * as the integer's text.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsService {

    @FormUrlEncoded
    @POST("noticias-json/")
    Call<NewsApiResponse> getNews(
            @Field("idApp") long idApp,
            @Field("conhtml") int conhtml
    );
}
