/*
 * Answer of blog-json/, as declared by BlogService.getBlogPosts; parseBlogPosts turns each entry
 * into a BlogPost, keeps the order and gives an empty list when entradas is absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.BlogPostApiEntry;
import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.ArrayList;
import java.util.List;

public class BlogPostsApiResponse extends GenericApiResponse {
    List<BlogPostApiEntry> entradas;

    public List<BlogPost> parseBlogPosts() {
        List<BlogPost> list = new ArrayList<>();
        if (entradas != null) {
            for (BlogPostApiEntry e : entradas) {
                list.add(e.parseBlogPost());
            }
        }
        return list;
    }
}
