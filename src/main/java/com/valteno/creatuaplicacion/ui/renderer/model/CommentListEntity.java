/*
 * Wraps one Comment as a list row with an optional weak link to its Design. The comment is
 * settable; the design link is fixed at construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CommentListEntity extends ListEntity {
    Comment comment;
    /**
     * Weakly held: a Design with no other strong reference can be collected, after which get()
     * returns null.
     */
    WeakReference<Design> designWeakRef;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    /**
     * designWeakRef stays null here, so getDesignWeakRef returns null.
     */
    public CommentListEntity(Comment comment) {
        this.comment = comment;
    }

    public CommentListEntity(Comment comment, WeakReference<Design> designWeakRef) {
        this.comment = comment;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
