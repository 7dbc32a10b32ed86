/*
 * Passes comment requests straight to the injected data source and adds nothing.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.usecase.get.GetComments;

/**
 * Keeps no cache: every call asks the backend, so a comment just sent shows in the next list.
 */
public class CommentRepository implements GetComments {

    GetComments getCommentsApiDataSource;

    public CommentRepository(GetComments getCommentsApiDataSource) {
        this.getCommentsApiDataSource = getCommentsApiDataSource;
    }

    @Override
    public void getComments(GetComments.Listener listener) {
        // The caller's listener goes through unwrapped, so every callback reaches it exactly as
        // the source sends it.
        getCommentsApiDataSource.getComments(listener);
    }
}
