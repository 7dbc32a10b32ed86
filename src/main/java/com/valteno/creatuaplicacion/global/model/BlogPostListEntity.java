/*
 * Wraps a BlogPost as a list row entity, optionally with a weak reference to the Design so that
 * the row does not keep the design alive.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

/**
 * Row content for a blog post, with an optional weak Design reference.
 */
public class BlogPostListEntity extends ListEntity {

    BlogPost blogPost;
    /**
     * Callers must call get() and handle null, since the Design may be collected at any time.
     */
    WeakReference<Design> designWeakRef;

    public BlogPostListEntity(BlogPost blogPost) {
        this.blogPost = blogPost;
    }

    public BlogPostListEntity(BlogPost blogPost, WeakReference<Design> designWeakRef) {
        this.blogPost = blogPost;
        this.designWeakRef = designWeakRef;
    }

    public BlogPost getBlogPost() {
        return blogPost;
    }

    /**
     * Null for entities built without a design.
     */
    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
