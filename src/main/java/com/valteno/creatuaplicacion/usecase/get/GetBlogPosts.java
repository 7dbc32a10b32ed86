/*
 * Loads all BlogPost items asynchronously; the listener receives the list, an exception, or a
 * no-internet signal kept apart from errors.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.List;

public interface GetBlogPosts {

    void getBlogPosts(Listener listener);

    interface Listener {
        void onSuccess(List<BlogPost> blogPosts);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
