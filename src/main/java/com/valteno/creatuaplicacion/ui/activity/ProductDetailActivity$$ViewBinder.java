/*
 * Binds the product detail screen after the base fields. It fills the image, name, expiration,
 * price, text, stripe and cart-button fields from the source, and routes taps on the image and the
 * cart button to onClickImage and onClickAddToCart. unbind clears the same list after the base
 * unbind, so a field added to bind must also be nulled there.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.product_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.product_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.product_detail_iv_image, "field 'ivImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    // The view with id product_detail_tv_title lands in tvProductName. The id and the field name
    // differ, and if the lookup fails, the description string reports the field name.
    view = finder.findRequiredView(source, R.id.product_detail_tv_title, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.product_detail_tv_title, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
    target.tvExpiration = finder.castView(view, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_detail_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.product_detail_tv_text, "field 'tvText'");
    // vStripe, like rootView, is kept as a plain View with no cast, so any view type is accepted.
    view = finder.findRequiredView(source, R.id.product_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart' and method 'onClickAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart'");
    // With debouncing, two taps on the cart button that arrive before the first is dispatched call
    // onClickAddToCart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddToCart(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.ivImage = null;
    target.tvProductName = null;
    target.tvExpiration = null;
    target.tvPrice = null;
    target.tvText = null;
    target.vStripe = null;
    target.btnAddToCart = null;
  }
}
