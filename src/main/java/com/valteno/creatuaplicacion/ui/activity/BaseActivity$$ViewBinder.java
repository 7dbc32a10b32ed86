/*
 * Finds the toolbar and its title view in the bound source, casts them and stores them on the
 * activity. unbind clears both fields. findRequiredView fails when an id is missing from the
 * layout, so every subclass layout must contain both views.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the toolbar and its title, which every screen activity's layout holds. The subclass
 * binders call this first.
 */
public class BaseActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's type, Toolbar here and StyledTextView for
    // the title.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
  }
}
