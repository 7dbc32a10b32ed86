/*
 * Retrofit interface for the blog: one form-encoded POST to blog-json/ that sends idApp and
 * answers with a BlogPostsApiResponse.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.BlogPostsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BlogService {

    @FormUrlEncoded
    @POST("blog-json/")
    Call<BlogPostsApiResponse> getBlogPosts(
            @Field("idApp") long idApp
    );
}
