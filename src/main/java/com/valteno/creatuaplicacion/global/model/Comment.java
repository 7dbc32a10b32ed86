/*
 * A business comment as built by AddCommentRequest or filled through setters, with id, author,
 * email, text, rating, preformatted date and active flag.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A user's comment on the business. user is the author's name; the rating (0 to 5) counts only
 * when hasRating is set.
 */
public class Comment {

    long id;
    String user;
    String email;
    String comment;
    /**
     * Stored even when hasRating is false; readers should check hasRating before showing it, since
     * 0 then means no rating.
     */
    float rating;
    boolean hasRating;
    /**
     * Kept as already formatted text; nothing in this class parses it.
     */
    String dateStr;
    boolean active;

    public void setId(long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setHasRating(boolean hasRating) {
        this.hasRating = hasRating;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the flag set through setHasRating; AddCommentRequest sets it only when the rating is
     * above 0.
     */
    public boolean hasRating() {
        return hasRating;
    }
}
