/*
 * Carries one event's display data: title, description, a date value, weekday and time strings, an
 * optional image with its size, and subscription flags. hasImage is decided by the stored path,
 * while getImageUrl is built from the id alone, so callers check hasImage before using the URL.
 * containsHtmlInDescription tests whether the description looks like markup.
 */
package com.valteno.creatuaplicacion.global.model;

public class Event {

    long id;
    String title, description, imagePath, dayOfWeek, timeStr;
    long date;
    boolean allowsSubscriptions;
    boolean isUserSubscribed;
    /**
     * Read and written through getWidth/setWidth and getHeight/setHeight.
     */
    int imageWidth, imageHeight;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * With id 7 the path ends in get-image-evento/7/, whether or not imagePath is set.
     */
    public String getImageUrl() {
        return String.format("%sget-image-evento/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    public int getWidth() {
        return imageWidth;
    }

    public void setWidth(int width) {
        this.imageWidth = width;
    }

    public int getHeight() {
        return imageHeight;
    }

    public void setHeight(int height) {
        this.imageHeight = height;
    }

    public boolean isAllowsSubscriptions() {
        return allowsSubscriptions;
    }

    public void setAllowsSubscriptions(boolean allowsSubscriptions) {
        this.allowsSubscriptions = allowsSubscriptions;
    }

    public boolean isUserSubscribed() {
        return isUserSubscribed;
    }

    public void setUserSubscribed(boolean userSubscribed) {
        isUserSubscribed = userSubscribed;
    }

    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    /**
     * All three markers must appear somewhere in the text, in any order. "<b>hi</b>" passes, while
     * "a < b > c" fails because it has no "</". A null or empty description gives false through
     * hasDescription.
     */
    public boolean containsHtmlInDescription() {
        return hasDescription() && getDescription().contains("<") && getDescription().contains("</") && getDescription().contains(">");
    }
}
