/*
 * Loads news through the injected source, keeps the last successful list in a static field, and
 * looks up single items by id in that list only.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.usecase.get.GetNews;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;
import java.util.List;

/**
 * The news cache is static, so every instance shares the list the last successful getNews stored.
 */
public class NewsRepository implements GetNews, GetNewsById {

    GetNews getNewsApiDataSource;
    /**
     * Shared across instances and empty at first, so getNewsById fails until some getNews call has
     * succeeded.
     */
    static List<News> news = new ArrayList<>();

    public NewsRepository(GetNews getNewsApiDataSource) {
        this.getNewsApiDataSource = getNewsApiDataSource;
    }

    @Override
    public void getNews(final GetNews.Listener listener) {
        getNewsApiDataSource.getNews(new GetNews.Listener() {
            @Override
            public void onSuccess(List<News> responseNews) {
                // Stores the response reference itself, so later changes to that list show through
                // the cache.
                news = responseNews;
                listener.onSuccess(news);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Searches only the cached list, which the news list has filled.
     */
    @Override
    public void getNewsById(long id, GetNewsById.Listener listener) {
        // The first item with a matching id wins, and no fetch is made on a miss.
        for (News item : news) {
            if (item.getId() == id) {
                listener.onSuccess(item);
                return;
            }
        }
        // Misses always go to onError; onNoInternetAvailable is never called from here.
        listener.onError(new Exception("News not found: " + id));
    }
}
