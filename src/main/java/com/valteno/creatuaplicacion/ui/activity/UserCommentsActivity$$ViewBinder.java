/*
 * Binds the comment list, its empty-case label and the root view after the base fields, and clears
 * them after the base unbind. No listeners are attached.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class UserCommentsActivity$$ViewBinder<T extends UserCommentsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Lookups run in this order, so when several ids are missing, the exception reports the first
    // one, the list.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.user_comments_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_comments_tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
