package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.util.List;

/**
 * Keeps no cache: every call asks the backend, so a comment just sent shows in the next list.
 */
public class CommentRepository implements GetComments {

    GetComments getCommentsApiDataSource;

    public CommentRepository(GetComments getCommentsApiDataSource) {
        this.getCommentsApiDataSource = getCommentsApiDataSource;
    }

    @Override
    public void getComments(final GetComments.Listener listener) {
        getCommentsApiDataSource.getComments(new GetComments.Listener() {
            @Override
            public void onSuccess(List<Comment> comments) {
                listener.onSuccess(comments);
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
}
