/*
 * Binds ExchangePointsActivity's views on top of the toolbar views bound by the superclass binder,
 * and wires the send button's click to onClickSend. Each view is found as required, so a missing
 * id fails at bind time. unbind clears the superclass fields first, then this class's four.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the root view, the two form fields and the send button (and its click) on top of the ones
 * BaseActivity binds.
 */
public class ExchangePointsActivity$$ViewBinder<T extends ExchangePointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
    target.etPoints = finder.castView(view, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.exchange_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.exchange_points_pbtn_send, "field 'pbtnSend'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.etCode = null;
    target.etPoints = null;
    // The click listener stays on the button after unbind; only the field reference is cleared.
    target.pbtnSend = null;
  }
}
