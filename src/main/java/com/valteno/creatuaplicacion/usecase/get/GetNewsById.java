/*
 * Fetches one News item by id asynchronously; its listener has success and error callbacks only.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

public interface GetNewsById {

    void getNewsById(long id, Listener listener);

    interface Listener {
        void onSuccess(News news);

        void onError(Exception e);
    }
}
