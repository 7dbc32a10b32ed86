/*
 * Connects Home3Fragment's annotated fields to views in its inflated layout. bind first lets the
 * parent binder fill the inherited fields, then looks up each id as a required view and assigns
 * it. Where the field is narrower than View, the view is cast to the field's type first. unbind
 * calls the parent and then sets the same four fields back to null.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home3Fragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.Home3Fragment> extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // rootView is declared as a plain View, so it needs no cast; the quoted text names the field
    // in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
    target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
    view = finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'");
    target.btnSection1 = finder.castView(view, R.id.btn_section_1, "field 'btnSection1'");
    view = finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'");
    target.btnSection2 = finder.castView(view, R.id.btn_section_2, "field 'btnSection2'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling the fields drops this fragment's references to views from the destroyed layout.
    target.rootView = null;
    target.ivCentralLogo = null;
    target.btnSection1 = null;
    target.btnSection2 = null;
  }
}
