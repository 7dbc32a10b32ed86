/*
 * Loads news items for the logged-in user's app and hands them to a GetNews.Listener. getNews asks
 * the GetLoggedUser use case for the user on each call, sends its app id with an HTML flag of 1,
 * and enqueues the call with this object as callback. onResponse and onFailure map the result to
 * exactly one of onSuccess, onError or onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NewsService;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNewsApiImpl implements GetNews, Callback<NewsApiResponse> {

  GetLoggedUser usecase;

  public GetNewsApiImpl(GetLoggedUser usecase) {
    this.usecase = usecase;
  }

  private GetNews.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void getNews(GetNews.Listener listener) {
    this.listener = listener;

    // The user is read at call time, so a change of login between calls is picked up. Unlike the
    // events loader, no encrypted user string is sent.
    User user = usecase.getLoggedUser();

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    NewsService service = retrofit.create(NewsService.class);

    final int enabledHtml = 1;
    Call<NewsApiResponse> call = service.getNews(user.getAppId(), enabledHtml);
    call.enqueue(this);
  }

  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<NewsApiResponse> call, Response<NewsApiResponse> response) {
    if (response != null && response.body() != null) {
      if (response.body().isSuccessful()) {
        listener.onSuccess(response.body().parseNews());
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  /**
   * Connection failures arrive as IOException and are reported as no connectivity. Any other
   * throwable is wrapped in an Exception for onError.
   */
  @Override public void onFailure(Call<NewsApiResponse> call, Throwable t) {
    if (t instanceof IOException) {
      listener.onNoInternetAvailable();
    } else {
      listener.onError(new Exception(t));
    }
  }

  private class NullListener implements GetNews.Listener {

    public void onFailure(Exception e) {

    }

    @Override public void onSuccess(List<News> fragmentNewsList) {

    }

    @Override public void onError(Exception e) {

    }

    @Override public void onNoInternetAvailable() {

    }
  }
}
