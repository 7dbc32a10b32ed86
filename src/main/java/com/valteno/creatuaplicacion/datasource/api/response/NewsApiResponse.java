/*
 * Turns the noticias list into News objects through NewsApiEntry.parseNews, in the order sent; an
 * answer without noticias gives an empty list, never null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NewsApiEntry;
import com.valteno.creatuaplicacion.global.model.News;

import java.util.ArrayList;
import java.util.List;

public class NewsApiResponse extends GenericApiResponse {
    List<NewsApiEntry> noticias;

    public List<News> parseNews() {
        List<News> list = new ArrayList<>();
        if (noticias != null) {
            for (NewsApiEntry e : noticias) {
                list.add(e.parseNews());
            }
        }
        return list;
    }
}
