/*
 * Copies the three TextViews of an inflated voucher row into VoucherRenderer's fields when
 * setUpView calls ButterKnife.bind, and clears them again in unbind.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the three TextViews of row_voucher. No click is bound here.
 */
public class VoucherRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.VoucherRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, naming the field from the quoted description.
    view = finder.findRequiredView(source, R.id.voucher_tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.voucher_tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.voucher_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.voucher_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.voucher_tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.voucher_tv_points, "field 'tvPoints'");
  }

  /**
   * Only nulls the fields, because bind registered nothing else.
   */
  @Override
  public void unbind(T target) {
    target.tvCode = null;
    target.tvDate = null;
    target.tvPoints = null;
  }
}
