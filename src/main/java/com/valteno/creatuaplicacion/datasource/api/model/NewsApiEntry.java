/*
 * Converts one news entry from an API response into a News model. Each field is copied as it
 * stands, and the date text is turned into a date through DateUtil.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NewsApiEntry {
    /**
     * With these defaults, a text field that is never assigned is copied as empty text rather than
     * null.
     */
    long idNoticia = 0;
    String titulo = "";
    String path = "";
    String textoNoticia = "";
    String fechaNoticia = "";
    int width;
    int height;
    String pathalt = "";
    int widthalt;
    int heightalt;

    public News parseNews() {
        News news = new News();

        news.setId(idNoticia);
        news.setTitle(titulo);
        news.setText(textoNoticia);
        // The result for empty or badly formed date text depends entirely on DateUtil.parseDate.
        news.setDate(DateUtil.parseDate(fechaNoticia));
        news.setImagePath(path);
        news.setWidth(width);
        news.setHeight(height);
        news.setAltImagePath(pathalt);
        news.setAltWidth(widthalt);
        news.setAltHeight(heightalt);

        return news;
    }
}
