/*
 * Looks up the news detail views in the source by id, stores them on the activity, sends taps on
 * the image to onClickImage, and clears the same fields in unbind. Every lookup is required. A
 * layout that lacks any of these ids fails when bind runs, with an exception that names the field.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * ButterKnife binder for NewsDetailActivity. super.bind fills BaseActivity's fields first.
 */
public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // rootView is stored as a plain View, so no cast is made and a view of any type under this id
    // is accepted.
    view = finder.findRequiredView(source, R.id.news_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.news_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    target.tvPublishedAt = finder.castView(view, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    view = finder.findRequiredView(source, R.id.news_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.news_detail_iv_image, "field 'ivImage'");
    // The listener goes on the view that was just cast into ivImage. Debouncing drops a second tap
    // that arrives before the first one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.news_detail_tv_text, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Only the fields are nulled here, so the click listener stays attached to the image view.
    target.rootView = null;
    target.tvTitle = null;
    target.tvPublishedAt = null;
    target.ivImage = null;
    target.tvText = null;
  }
}
