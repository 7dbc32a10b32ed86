/*
 * Renders one coupon row. inflate supplies the row layout, setUpView binds its views, and render
 * reads the Coupon and optional Design from the CouponListEntity content. The image is loaded
 * asynchronously with Picasso, and the title is styled with the design's title font and colour.
 * The normal and discounted prices are formatted to one decimal place, and a zero price controls
 * their visibility. Taps on the row root hand the current content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class CouponRenderer extends ListEntityRenderer {

  @Bind(R.id.coupon_tv_title) StyledTextView tvTitle;
  @Bind(R.id.coupon_tv_price_title) TextView tvPriceTitle;
  @Bind(R.id.coupon_tv_price) StyledTextView tvNormalPrice;
  @Bind(R.id.coupon_tv_discounted_price_title) TextView tvDiscountedPriceTitle;
  @Bind(R.id.coupon_tv_discounted_price) StyledTextView tvDiscountedPrice;
  @Bind(R.id.coupon_iv_image) ImageView ivImage;

  public CouponRenderer(Context ctx, OnRowClicked onRowClicked) {

    // The application context stored here is the one later passed to Picasso.with.
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @OnClick(R.id.coupon_rootView)
  public void onClickBackground(View v) {
    listener.onRowBackgroundClicked(getContent());
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) {
    // nothing to hook here
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_coupon, parent, false);
  }

  /** Called when rendering the list item content. */
  @Override
  public void render() {

    // The content must be a CouponListEntity; any other type makes this cast throw
    // ClassCastException.
    Coupon coupon = ((CouponListEntity) getContent()).getCoupon();
    WeakReference<Design> designRef = ((CouponListEntity) getContent()).getDesignWeakRef();

    // The image step is the only one that is not given the design. Each other step calls get()
    // itself and receives null once the design has been collected.
    renderCouponImage(coupon);
    renderTitle(coupon, designRef != null ? designRef.get() : null);
    renderNormalPrice(coupon, designRef != null ? designRef.get() : null);
    renderDiscountedPrice(coupon, designRef != null ? designRef.get() : null);
  }

  private void renderCouponImage(Coupon coupon) {
    // With no image the view is emptied and any load still pending for a recycled row is cancelled.
    if (coupon.hasImage()) {
      // fit() waits until ivImage is measured and resizes to its bounds, and centerCrop fills
      // those bounds. error shows the sample drawable when the load fails, and into replaces any
      // earlier request for this same view.
      Picasso.with(context)
          .load(coupon.getImageUrl())
          .fit()
          .centerCrop()
          .transform(new TopRoundedTransformation())
          .error(R.mipmap.sample_coffee)
          .into(ivImage);
    } else {
      Picasso.with(context).cancelRequest(ivImage);
      ivImage.setImageDrawable(null);
    }
  }

  private void renderDiscountedPrice(Coupon coupon, Design design) {
    // Formatting uses the default locale, so 3.5f gives "3.5 €" where the point is the decimal
    // mark and "3,5 €" where the comma is.
    tvDiscountedPrice.setText(String.format("%.1f €", coupon.getReducedPrice()));
    updateSecondaryColorWithDesign(tvDiscountedPrice, design);

    // Only an exact 0 reduced price hides both the label and the value. GONE removes them from
    // layout, and any non-zero value, even a negative one, shows them.
    tvDiscountedPriceTitle.setVisibility(coupon.getReducedPrice() == 0f ? View.GONE : View.VISIBLE);
    tvDiscountedPrice.setVisibility(coupon.getReducedPrice() == 0f ? View.GONE : View.VISIBLE);
  }

  private void renderNormalPrice(Coupon coupon, Design design) {
    tvNormalPrice.setText(String.format("%.1f €", coupon.getPrice()));
    updateTextColorWithDesign(tvNormalPrice, design);

    // A zero normal price uses INVISIBLE instead, so the price and its label keep their space in
    // the row while hidden.
    tvNormalPrice.setVisibility(coupon.getPrice() == 0f ? View.INVISIBLE : View.VISIBLE);
    tvPriceTitle.setVisibility(coupon.getPrice() == 0f ? View.INVISIBLE : View.VISIBLE);
  }

  /** Sets up the title content. */
  private void renderTitle(Coupon coupon, Design design) {
    tvTitle.setText(coupon.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
