/*
 * Sets the ivBackground field of an AbsHomeFragment when its views are bound, and clears it on
 * unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the optional background image shared by the button home screens. A layout without
 * iv_background leaves the field null.
 */
public class AbsHomeFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The optional lookup returns null instead of throwing, and castView passes that null on to
    // the field.
    view = finder.findOptionalView(source, R.id.iv_background, null);
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    target.ivBackground = null;
  }
}
