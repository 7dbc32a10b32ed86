/*
 * Holds a list of comment entries and turns each into a Comment through parseComments, in the
 * order sent; an answer without comentarios yields an empty list rather than null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CommentApiEntry;
import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsApiResponse extends GenericApiResponse {
    List<CommentApiEntry> comentarios;

    public List<Comment> parseComments() {
        List<Comment> list = new ArrayList<>();
        if (comentarios != null) {
            for (CommentApiEntry e : comentarios) {
                list.add(e.parseComment());
            }
        }
        return list;
    }
}
