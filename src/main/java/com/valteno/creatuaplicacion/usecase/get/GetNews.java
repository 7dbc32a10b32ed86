/*
 * Loads the News list asynchronously; the listener hears of the list, an exception, or no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

import java.util.List;

public interface GetNews {

    void getNews(Listener listener);

    interface Listener {
        void onSuccess(List<News> news);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
