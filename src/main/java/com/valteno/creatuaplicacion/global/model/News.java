/*
 * Holds a news item's title, text, date and up to two images. Whether an image is present is
 * judged by the stored path, while its download address is built only from id. Callers check
 * hasImage or hasAltImage before asking for the matching URL.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A news entry. It may carry an alternative image (altImagePath, altWidth, altHeight) besides the
 * main one.
 */
public class News {

    long id;
    String title;
    String text;
    long date;
    String imagePath;
    int width;
    int height;
    String altImagePath;
    int altWidth;
    int altHeight;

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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAltImagePath(String altImagePath) {
        this.altImagePath = altImagePath;
    }

    public void setAltWidth(int altWidth) {
        this.altWidth = altWidth;
    }

    public void setAltHeight(int altHeight) {
        this.altHeight = altHeight;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * Built from id only; check hasImage first.
     */
    public String getImageUrl() {
        return String.format("%sget-image-noticia/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    /**
     * Only the alternative path is tested, so an alternative image can exist even when the main
     * one is absent.
     */
    public boolean hasAltImage() {
        return altImagePath != null && altImagePath.length() > 0;
    }

    /**
     * Like getImageUrl, this ignores the stored path and uses id alone. News 42 therefore gets an
     * address ending in /42/ under the alternative route, even when hasAltImage is false.
     */
    public String getAltImageUrl() {
        return String.format("%sget-image-noticia-alt/%d/", "http://admin.appmaker.example/peticiones/", id);
    }
}
