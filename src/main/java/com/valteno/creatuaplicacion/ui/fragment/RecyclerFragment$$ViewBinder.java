/*
 * Binds a RecyclerFragment's views from a view source and releases them again. bind looks up the
 * root and the list as required views. The two empty-case views are looked up as optional, so
 * either can stay null. unbind sets all four fields back to null.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class RecyclerFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // With an optional lookup, a layout without this id leaves tvEmptyCase null rather than
    // failing; showEmptyCase and hideEmptyCase check for that.
    view = finder.findOptionalView(source, R.id.tv_empty_case, null);
    target.tvEmptyCase = finder.castView(view, R.id.tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findOptionalView(source, R.id.iv_empty_case, null);
    target.ivEmptyCase = finder.castView(view, R.id.iv_empty_case, "field 'ivEmptyCase'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.ivEmptyCase = null;
  }
}
