/*
 * Extends the Home5Fragment binder for Home8Fragment. Whatever Home5's binder sets is bound first,
 * then btnSection4 is added, and unbind clears in the same order.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the fourth section button after the Home5 views bound by the parent binder.
 */
public class Home8Fragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.Home8Fragment> extends com.valteno.creatuaplicacion.ui.fragment.Home5Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The fourth button is required and only stored; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.btn_section_4, "field 'btnSection4'");
    target.btnSection4 = finder.castView(view, R.id.btn_section_4, "field 'btnSection4'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSection4 = null;
  }
}
