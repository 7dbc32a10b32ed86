/*
 * Connects a CouponRenderer to its row views. bind finds each of the six required views by id in
 * source, casts it to the type of the matching field and stores it. It then makes a tap on the row
 * root call onClickBackground through a debouncing listener. unbind nulls the six fields and
 * leaves that listener on the root view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CouponRenderer$$ViewBinder<T extends CouponRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; in both cases the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.coupon_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.coupon_tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.coupon_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    target.tvDiscountedPriceTitle = finder.castView(view, R.id.coupon_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_discounted_price, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.coupon_tv_discounted_price, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.coupon_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.coupon_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.coupon_rootView, "method 'onClickBackground'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onClickBackground only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPriceTitle = null;
    target.tvNormalPrice = null;
    target.tvDiscountedPriceTitle = null;
    target.tvDiscountedPrice = null;
    target.ivImage = null;
  }
}
