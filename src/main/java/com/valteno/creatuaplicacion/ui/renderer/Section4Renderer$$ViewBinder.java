/*
 * Binds a Section4Renderer using the same three ids as the Section2 binder, so any layout given to
 * it must declare all of them. bind fills the title, root and background fields and sends root
 * taps to onClickRootView. unbind releases the fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the row_section_4 views; every id is required, or findRequiredView throws.
 */
public class Section4Renderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.Section4Renderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.section_tv_title, "field 'tvTitle'");
    // One root view fills the rootView field and also gets the click listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.section_rootView, "field 'rootView' and method 'onClickRootView'");
    // castView checks the found view against the rootView field's type and throws on a mismatch,
    // quoting the description.
    target.rootView = finder.castView(view, R.id.section_rootView, "field 'rootView'");
    // Debounced, so a fast double tap reports the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    // The background is kept as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.section_v_background, "field 'vBackground'");
    target.vBackground = view;
  }

  /**
   * Clears the view references only; the listener stays on the root view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rootView = null;
    target.vBackground = null;
  }
}
