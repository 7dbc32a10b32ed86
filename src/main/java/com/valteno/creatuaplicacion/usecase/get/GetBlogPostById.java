/*
 * Looks up one BlogPost by numeric id asynchronously; the listener gets the post, an exception, or
 * a separate no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

public interface GetBlogPostById {

    void getBlogPostById(long id, Listener listener);

    interface Listener {
        void onSuccess(BlogPost blogPost);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
