/*
 * Wraps one News item as a list row, with an optional weak link to the Design that styles it. Only
 * the news item can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class NewsListEntity extends ListEntity {

    News news;
    /**
     * Weakly held: once the Design has no strong reference elsewhere, get() returns null.
     */
    WeakReference<Design> designWeakRef;

    public News getNews() {
        return news;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setNews(News news) {
        this.news = news;
    }

    /**
     * Leaves designWeakRef null, so getDesignWeakRef returns null.
     */
    public NewsListEntity(News news) {
        this.news = news;
    }

    public NewsListEntity(News news, WeakReference<Design> designWeakRef) {
        this.news = news;
        this.designWeakRef = designWeakRef;
    }
}
