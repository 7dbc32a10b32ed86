/*
 * Binds only the root view and the central logo of Home9Fragment, after the parent binder has
 * bound its own fields, and nulls both again on unbind. Both views are required, so a layout
 * missing either id fails when the fragment is bound rather than later.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home9Fragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.Home9Fragment> extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
    // The logo is cast to ImageView, so a view of another type under this id also fails at bind
    // time.
    target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.ivCentralLogo = null;
  }
}
