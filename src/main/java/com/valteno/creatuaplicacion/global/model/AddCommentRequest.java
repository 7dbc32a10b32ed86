/*
 * Carries the raw add-comment form fields, lets the caller check each one, and turns them into a
 * Comment once a rating is chosen.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * What the add-comment form holds. time is when it was sent, in epoch milliseconds.
 */
public class AddCommentRequest {

    String author;
    String email;
    String comment;
    long time;

    public AddCommentRequest(String author, String email, String comment, long time) {
        this.author = author;
        this.email = email;
        this.comment = comment;
        this.time = time;
    }

    public boolean hasAuthor() {
        // Null and empty both count as missing, while a string made only of spaces counts as
        // present.
        return author != null && author.length() > 0;
    }

    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public boolean hasComment() {
        return comment != null && comment.length() > 0;
    }

    /**
     * A rating of 0 means the user gave none.
     */
    public Comment createCommentWithRating(float rating) {
        // time is not copied into the Comment; only the author, email, text and rating are.
        Comment obj = new Comment();
        obj.setUser(author);
        obj.setEmail(email);
        obj.setComment(comment);
        obj.setRating(rating);
        obj.setHasRating(rating > 0);
        return obj;
    }
}
