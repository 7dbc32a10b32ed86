/*
 * Completes the binding of a Home4Fragment. The parent binder handles the list views and the
 * optional background, and this binder adds only swipeRefreshLayout. unbind clears the parent's
 * fields before this one.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the refresh layout after the list views bound by the parent binder.
 */
public class Home4Fragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.Home4Fragment> extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The refresh layout is required, so a layout without it throws here, whereas a missing
    // background just stays null.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
  }
}
