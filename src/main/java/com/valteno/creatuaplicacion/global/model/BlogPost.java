/*
 * Blog entry data holding id, title, text, date, image path and the image's reported size; helpers
 * tell whether a date and an image exist and build the image address from the id.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A blog entry. date is in epoch milliseconds; 0 means the post has no date.
 */
public class BlogPost {

    long id;
    String title;
    String text;
    long date;
    String imagePath;
    int width;
    int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * imagePath has no getter here; it only drives hasImage, while the address itself comes from
     * id.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean hasValidDate() {
        return date > 0;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * Built from id only; check hasImage first.
     */
    public String getImageUrl() {
        // The address ignores imagePath, so post 12 always maps to get-image-blog/12/ under the
        // requests root.
        return String.format("%sget-image-blog/%d/", "http://admin.appmaker.example/peticiones/", id);
    }
}
