/*
 * Binds the add-points screen's views to the activity's fields through ButterKnife, and unbinds
 * them by clearing those fields. The parent binder runs first in both directions, so the fields
 * BaseActivity declares are set and cleared before these ones.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the code field, the scanner, the send button (and its click) and the root view on top of
 * the ones BaseActivity binds.
 */
public class AddPointsActivity$$ViewBinder<T extends AddPointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must come first, so the base fields are bound before this screen's views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, and names the field in the
    // message.
    view = finder.findRequiredView(source, R.id.add_points_et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.add_points_et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.code_read_barcode_scanner, "field 'barcodeView'");
    target.barcodeView = finder.castView(view, R.id.code_read_barcode_scanner, "field 'barcodeView'");
    view = finder.findRequiredView(source, R.id.add_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.add_points_pbtn_send, "field 'pbtnSend'");
    // Debounced, so taps that come right after one that has just fired are ignored; the tapped
    // view is passed to onClickSend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // No cast is needed, since rootView is a plain View.
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears each field bound above, so the activity stops referring to the views after unbind.
    target.etCode = null;
    target.barcodeView = null;
    target.pbtnSend = null;
    target.rootView = null;
  }
}
