/*
 * Extends the RecyclerFragment binder for AbsHomeRecyclerFragment, so the parent binds and
 * releases the list views and only ivBackground is handled here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the optional background image on top of the RecyclerFragment views.
 */
public class AbsHomeRecyclerFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeRecyclerFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so its fields are already set before the background is looked up.
    // unbind likewise calls the parent before clearing its own field.
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.iv_background, null);
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBackground = null;
  }
}
