/*
 * Fetches blog posts through an injected source, keeps the last successful list in a static field,
 * and answers id lookups from that list. A lookup made before any load, or for a post the current
 * list lacks, reports an error instead of fetching.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.util.ArrayList;
import java.util.List;

/**
 * The blog posts cache is static, so every instance shares the list the last successful
 * getBlogPosts stored.
 */
public class BlogRepository implements GetBlogPosts, GetBlogPostById {

    /**
     * The only source of posts; this class adds the shared list and the id lookup on top of it.
     */
    GetBlogPosts getBlogPostsApiDataSource;
    static List<BlogPost> blogPosts = new ArrayList<>();

    public BlogRepository(GetBlogPosts getBlogPostsApiDataSource) {
        this.getBlogPostsApiDataSource = getBlogPostsApiDataSource;
    }

    @Override
    public void getBlogPosts(final GetBlogPosts.Listener listener) {
        getBlogPostsApiDataSource.getBlogPosts(new GetBlogPosts.Listener() {
            @Override
            public void onSuccess(List<BlogPost> responseBlogPosts) {
                // The field takes the response list itself, not a copy, and onError or no
                // connection leave the earlier list in place.
                blogPosts = responseBlogPosts;
                listener.onSuccess(blogPosts);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Searches only the cached list, which the posts list has filled.
     */
    @Override
    public void getBlogPostById(long id, GetBlogPostById.Listener listener) {
        // A linear scan, so if ids repeat the first matching post wins.
        for (BlogPost blogPost : blogPosts) {
            if (blogPost.getId() == id) {
                listener.onSuccess(blogPost);
                return;
            }
        }
        // A miss always goes to onError, never to onNoInternetAvailable, because no request is
        // made.
        listener.onError(new Exception("Blog post not found: " + id));
    }
}
