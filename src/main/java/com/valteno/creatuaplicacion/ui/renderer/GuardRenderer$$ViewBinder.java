/*
 * Connects a GuardRenderer to its row. bind stores the two required text views in the renderer's
 * fields and routes debounced taps on the row root to onClickRootView. unbind nulls both fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class GuardRenderer$$ViewBinder<T extends GuardRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guard_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.guard_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.guard_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.guard_tv_subtitle, "field 'tvSubtitle'");
    // The root is looked up only to attach the listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.guard_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
