/*
 * An immutable pair: title and text are fixed by the constructor and have no setters.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * The title and text to share through another app.
 */
public class ShareAppInfo {

    String title;
    String text;

    public ShareAppInfo(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
