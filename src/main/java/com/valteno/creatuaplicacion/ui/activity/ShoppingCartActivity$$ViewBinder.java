/*
 * Binds the cart list, the root view and the checkout button onto the activity, and sends checkout
 * and clear taps to onClickSend and onClickClear. The base binder runs first in both bind and
 * unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shopping_cart_rootView, "field 'rootView'");
    target.rootView = view;
    // The send button's id feeds a field named btnCheckout and the handler onClickSend.
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_send, "field 'btnCheckout' and method 'onClickSend'");
    target.btnCheckout = finder.castView(view, R.id.shopping_cart_btn_send, "field 'btnCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    // The clear button has a handler but no field, so unbind has nothing to null for it, and its
    // listener stays on the view.
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_clear, "method 'onClickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClear(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.rootView = null;
    target.btnCheckout = null;
  }
}
