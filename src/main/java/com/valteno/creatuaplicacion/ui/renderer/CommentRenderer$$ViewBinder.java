/*
 * Connects a CommentRenderer to the views of its inflated row. bind looks up each required view by
 * id in source, casts it into the matching renderer field, and routes taps on the row root to
 * onClickBackground. unbind clears the four field references again.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CommentRenderer$$ViewBinder<T extends CommentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // member in that error, so every one of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.comment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.comment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.comment_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.comment_ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.comment_ratingBar, "field 'ratingBar'");
    // The root view is looked up only to attach the listener and is kept in no field; unbind nulls
    // the fields but leaves this listener attached.
    view = finder.findRequiredView(source, R.id.comment_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
    target.ratingBar = null;
  }
}
