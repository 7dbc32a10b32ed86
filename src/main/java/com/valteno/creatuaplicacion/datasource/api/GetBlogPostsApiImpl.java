/*
 * Loads the blog posts of one app from the backend and passes them to a GetBlogPosts.Listener. The
 * User given at construction supplies the app id for every request. getBlogPosts stores the
 * listener, builds a Retrofit client with a Gson converter and enqueues the call. onResponse or
 * onFailure later turn the answer into a list, a no-internet signal or an error.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.BlogPostsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.BlogService;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the blog posts of the user's app.
 */
public class GetBlogPostsApiImpl implements GetBlogPosts, Callback<BlogPostsApiResponse> {

    private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";
    /**
     * Read on every getBlogPosts call, so changing it affects later requests only.
     */
    User user;
    private GetBlogPosts.Listener listener = new NullListener();

    public GetBlogPostsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getBlogPosts(GetBlogPosts.Listener listener) {
        // The listener is stored as given, replacing any earlier one, so the latest caller
        // receives the answers of all calls still in flight.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BlogService service = retrofit.create(BlogService.class);
        Call<BlogPostsApiResponse> call = service.getBlogPosts(user.getAppId());
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<BlogPostsApiResponse> call, Response<BlogPostsApiResponse> response) {
        // Non-2xx responses reach here with a null body, as do empty ones; a parsed body then uses
        // its own success flag.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseBlogPosts());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<BlogPostsApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements GetBlogPosts.Listener {

        @Override
        public void onSuccess(List<BlogPost> list) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
