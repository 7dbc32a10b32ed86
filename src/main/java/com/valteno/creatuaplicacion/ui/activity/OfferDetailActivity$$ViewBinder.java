/*
 * Connects OfferDetailActivity's fields to its layout. After the parent binder's bind, each view
 * is looked up by id as required and cast to the field's type where needed. The image view also
 * gets a click listener that forwards to onClickImage. unbind calls the parent first, then clears
 * all nine fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class OfferDetailActivity$$ViewBinder<T extends OfferDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // rootView is bound to the layout's container id. Like vStripe, it is stored as a plain View
    // without a cast.
    view = finder.findRequiredView(source, R.id.offer_detail_lyt_container, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.offer_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_offer, "field 'tvReducedPriceTitle'");
    target.tvReducedPriceTitle = finder.castView(view, R.id.offer_detail_tv_offer, "field 'tvReducedPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_offer_number, "field 'tvReducedPrice'");
    target.tvReducedPrice = finder.castView(view, R.id.offer_detail_tv_offer_number, "field 'tvReducedPrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_price, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.offer_detail_tv_price, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_price_number, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.offer_detail_tv_price_number, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.offer_detail_tv_content, "field 'tvText'");
    // The description names both the field and the click method, because this one lookup serves
    // both of them.
    view = finder.findRequiredView(source, R.id.offer_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.offer_detail_iv_image, "field 'ivImage'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of taps
    // reaches onClickImage once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickImage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.offer_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
  }

  /**
   * After this, any access to these fields from the activity sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.rootView = null;
    target.tvTitle = null;
    target.tvReducedPriceTitle = null;
    target.tvReducedPrice = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvText = null;
    target.ivImage = null;
    target.vStripe = null;
  }
}
