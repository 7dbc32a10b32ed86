/*
 * Carries the single comentario entry an insert returns, read through parseComment; the inherited
 * isSuccessful tells a real result from the empty fallback.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CommentApiEntry;
import com.valteno.creatuaplicacion.global.model.Comment;

public class InsertCommentApiResponse extends GenericApiResponse {
    CommentApiEntry comentario;

    /**
     * A response without the entry gives an empty Comment.
     */
    public Comment parseComment() {
        return comentario != null ? comentario.parseComment() : new Comment();
    }
}
