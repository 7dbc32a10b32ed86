/*
 * Binds a CartProductRenderer to its row with ButterKnife. bind finds and casts the name, quantity
 * and price views into the renderer's fields. It attaches debouncing click listeners: the row root
 * calls onClickRootView and the delete button calls onClickDelete. unbind only clears the three
 * field references.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CartProductRenderer$$ViewBinder<T extends CartProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row has no such id.
    view = finder.findRequiredView(source, R.id.cart_product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.cart_product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cart_product_tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.cart_product_tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.cart_product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.cart_product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cart_product_rootView, "method 'onClickRootView'");
    // Debouncing ignores rapid repeat taps on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    // The delete button has its own listener, so tapping it does not also trigger the root's
    // onClickRootView handler.
    view = finder.findRequiredView(source, R.id.cart_product_ibtn_delete, "method 'onClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
  }

  /**
   * Both click listeners stay on their views; only the text view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvQuantity = null;
    target.tvPrice = null;
  }
}
