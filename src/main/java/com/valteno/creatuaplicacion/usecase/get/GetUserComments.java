/*
 * Requests the comments for the given User; the Listener receives the comment list, an exception,
 * or a no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserComments {
    void getUserComments(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Comment> commentList);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
