/*
 * Shows an offer as a list row with an image, a title, a normal price and a discounted price.
 * render casts the row content to OfferListEntity and takes the offer plus a Design held by weak
 * reference. The title and prices are styled through the inherited design helpers with that
 * Design, which may be null. Picasso loads the image into the bound ImageView without blocking,
 * and a tap anywhere on the row passes the row content to the listener.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class OfferRenderer extends ListEntityRenderer {

  @Bind(R.id.offer_tv_title) StyledTextView tvTitle;
  @Bind(R.id.offer_tv_discounted_price_title) TextView tvDiscountedPriceTitle;
  @Bind(R.id.offer_tv_discounted_price) StyledTextView tvDiscountedPrice;
  @Bind(R.id.offer_tv_price_title) TextView tvPriceTitle;
  @Bind(R.id.offer_tv_price) StyledTextView tvNormalPrice;
  @Bind(R.id.offer_iv_image) ImageView ivImage;

  /**
   * Keeps the application context, which Picasso.with uses for every image load. The listener is
   * stored through setListener for the click handler.
   */
  public OfferRenderer(Context ctx, OnRowClicked onRowClicked) {
    context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_offer, parent, false);
  }

  @Override public void render() {

    Offer offer = ((OfferListEntity) getContent()).getOffer();
    // get() returns null once the Design has been collected, and a missing reference also gives
    // null, so the render methods below can receive a null design.
    WeakReference<Design> weakRef = ((OfferListEntity) getContent()).getDesignWeakRef();

    renderOfferImage(offer);
    renderTitle(offer, weakRef != null ? weakRef.get() : null);
    renderNormalPrice(offer, weakRef != null ? weakRef.get() : null);
    renderDiscountedPrice(offer, weakRef != null ? weakRef.get() : null);
  }

  private void renderOfferImage(Offer offer) {
    // Without an image no request is made, the view is emptied and any load still pending for a
    // recycled row is cancelled. A failed load shows the fallback mipmap, rounded at the top like a
    // loaded image.
    if (offer.hasImage()) {
      Picasso.with(context)
          .load(offer.getImageUrl())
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

  private void renderDiscountedPrice(Offer offer, Design design) {
    // Formatted with the default locale and one decimal place: 12.34 gives "12.3 €", or "12,3 €"
    // in a locale that uses a comma separator.
    tvDiscountedPrice.setText(String.format("%.1f €", offer.getReducedPrice()));
    updateSecondaryColorWithDesign(tvDiscountedPrice, design);
    // A reduced price of exactly 0 hides both discount views with GONE, so they take no space. Any
    // other value, negative ones included, shows them.
    tvDiscountedPriceTitle.setVisibility(
        offer.getReducedPrice() != 0 ? View.VISIBLE : View.GONE
    );
    tvDiscountedPrice.setVisibility(
        offer.getReducedPrice() != 0 ? View.VISIBLE : View.GONE
    );
  }

  private void renderNormalPrice(Offer offer, Design design) {
    tvNormalPrice.setText(String.format("%.1f €", offer.getPrice()));
    updateTextColorWithDesign(tvNormalPrice, design);
    // The normal price uses INVISIBLE instead: at 0 these views keep their space in the layout,
    // while the discount views collapse.
    tvNormalPrice.setVisibility(
        offer.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE
    );
    tvPriceTitle.setVisibility(
        offer.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE
    );
  }

  private void renderTitle(Offer offer, Design design) {
    tvTitle.setText(offer.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }

  /**
   * Called through the debounced listener on the root view. It reports the content shown at click
   * time as a background click.
   */
  @OnClick(R.id.offer_rootView)
  public void onClickBackground(View view) {
    listener.onRowBackgroundClicked(getContent());
  }
}
