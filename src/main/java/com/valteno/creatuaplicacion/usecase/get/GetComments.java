/*
 * Loads the Comment list asynchronously, reporting success, an exception, or the lack of an
 * internet connection to the listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.List;

public interface GetComments {

    void getComments(Listener listener);

    interface Listener {
        void onSuccess(List<Comment> comments);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
