/*
 * Wires CouponDetailActivity's nine view fields to views looked up by id, attaches the image click
 * handler, and clears those fields again on unbind. bind first lets the superclass bind the fields
 * BaseActivity declares, then fills the coupon fields. unbind mirrors that order, so a bind must
 * come before an unbind for the same target.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import com.valteno.creatuaplicacion.R;

public class CouponDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the quoted text names the field in that failure. rootView and vStripe are stored as plain
    // View, so they skip castView.
    view = finder.findRequiredView(source, R.id.coupon_detail_lyt_container, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_reduced_price_title, "field 'tvReducedPriceTitle'");
    target.tvReducedPriceTitle = finder.castView(view, R.id.coupon_detail_tv_reduced_price_title, "field 'tvReducedPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_reduced_price, "field 'tvReducePrice'");
    target.tvReducePrice = finder.castView(view, R.id.coupon_detail_tv_reduced_price, "field 'tvReducePrice'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.coupon_detail_tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.coupon_detail_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.coupon_detail_tv_content, "field 'tvText'");
    // The image view backs both a field and a click method, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.coupon_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.coupon_detail_iv_image, "field 'ivImage'");
    // The debouncing listener forwards each click to onClickImage with the clicked view and drops
    // rapid repeat clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field drops the activity's references to its views, while the click
    // listener stays set on the image view.
    target.rootView = null;
    target.tvTitle = null;
    target.tvReducedPriceTitle = null;
    target.tvReducePrice = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvText = null;
    target.ivImage = null;
    target.vStripe = null;
  }
}
