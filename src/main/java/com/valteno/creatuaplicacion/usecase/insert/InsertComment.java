/*
 * Inserts a Comment and reports the resulting Comment or an exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Comment;

public interface InsertComment {
    void insertComment(Comment comment, Listener listener);

    interface Listener {

        void onSuccess(Comment comment);

        void onError(Exception e);
    }
}
