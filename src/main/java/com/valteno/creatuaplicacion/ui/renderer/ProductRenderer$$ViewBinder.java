/*
 * Links a ProductRenderer to its row layout: bind finds the name and price text views and the
 * image view by id and stores each in the target's field after a checked cast. It also sends
 * clicks on the root view to onClickRootView. unbind clears the three fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ProductRenderer$$ViewBinder<T extends ProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.product_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.product_iv_image, "field 'ivImage'");
    // The root view only gets a listener and is not stored. The debounced listener ignores taps
    // until its posted re-enable task runs, so a double tap calls onClickRootView once.
    view = finder.findRequiredView(source, R.id.product_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.ivImage = null;
  }
}
