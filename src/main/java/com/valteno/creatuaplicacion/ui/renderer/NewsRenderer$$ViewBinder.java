/*
 * Wires NewsRenderer's three view fields and its row tap to an inflated news row. ButterKnife.bind
 * in NewsRenderer.setUpView runs bind, and unbind drops the field references again.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class NewsRenderer$$ViewBinder<T extends NewsRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.news_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.news_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.news_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.news_tv_date, "field 'tvDate'");
    // The root view is not stored. It only gets a debounced listener that forwards to
    // onClickRootView.
    view = finder.findRequiredView(source, R.id.news_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The root view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
