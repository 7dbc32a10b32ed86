/*
 * Wires the five Home5Fragment view fields to views in the layout through the ButterKnife finder,
 * after the parent binder has bound its own fields, and clears them again on unbind. bind looks
 * each view up by resource id and fails at once if an id is missing; the four typed fields are
 * also cast to their declared type. unbind nulls the same fields after the parent clears its own,
 * so the fragment's views are only usable between bind and unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home5Fragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.Home5Fragment> extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // rootView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
    target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
    view = finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'");
    target.btnSection1 = finder.castView(view, R.id.btn_section_1, "field 'btnSection1'");
    view = finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'");
    target.btnSection2 = finder.castView(view, R.id.btn_section_2, "field 'btnSection2'");
    view = finder.findRequiredView(source, R.id.btn_section_3, "field 'btnSection3'");
    target.btnSection3 = finder.castView(view, R.id.btn_section_3, "field 'btnSection3'");
  }

  /**
   * Nulls exactly the fields set in bind, so no reference to the old view tree outlives it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.ivCentralLogo = null;
    target.btnSection1 = null;
    target.btnSection2 = null;
    target.btnSection3 = null;
  }
}
