/*
 * Links an OfferRenderer to its row layout. bind finds six views by id, casts each one to the type
 * of its target field, and sends clicks on the row's root view to onClickBackground. unbind sets
 * the six fields to null so the renderer no longer refers to the row's views.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class OfferRenderer$$ViewBinder<T extends OfferRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when an id is missing under
    // source. castView throws when the view has a different type, so a mismatch between layout and
    // field shows up on the first bind.
    view = finder.findRequiredView(source, R.id.offer_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    target.tvDiscountedPriceTitle = finder.castView(view, R.id.offer_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_discounted_price, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.offer_tv_discounted_price, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.offer_tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.offer_tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.offer_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.offer_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.offer_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.offer_rootView, "method 'onClickBackground'");
    // The debouncing listener turns off all debounced clicks until a task it has posted turns them
    // on again. A second tap inside that window is ignored, so a double tap calls
    // onClickBackground once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDiscountedPriceTitle = null;
    target.tvDiscountedPrice = null;
    target.tvPriceTitle = null;
    target.tvNormalPrice = null;
    target.ivImage = null;
  }
}
