/*
 * Binds BlogPostDetailActivity's views on top of the toolbar views bound by the superclass binder.
 * The root view is stored as a plain View without a cast; the image and the three text views are
 * cast to their field types. unbind first clears the superclass fields, then this class's five.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * ButterKnife binder for BlogPostDetailActivity. super.bind fills BaseActivity's fields first.
 */
public class BlogPostDetailActivity$$ViewBinder<T extends BlogPostDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first, so the toolbar fields are set before this screen's own
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.blog_post_detail_rootView, "field 'rootView'");
    // rootView is typed View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.blog_post_detail_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.blog_post_detail_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.blog_post_detail_tv_title, "field 'tvPostTitle'");
    target.tvPostTitle = finder.castView(view, R.id.blog_post_detail_tv_title, "field 'tvPostTitle'");
    view = finder.findRequiredView(source, R.id.blog_post_detail_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.blog_post_detail_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.blog_post_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.blog_post_detail_tv_text, "field 'tvText'");
  }

  /**
   * Only field references are cleared; the views themselves stay as they are.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.rootView = null;
    target.ivImage = null;
    target.tvPostTitle = null;
    target.tvDate = null;
    target.tvText = null;
  }
}
