/*
 * Shows a product as a list row with an image, a name and a price. render casts the row content to
 * ProductListEntity and loads the image with Glide. It then sets the name and price and styles
 * them through the inherited design helpers with a Design read from a weak reference, which can
 * return null. A tap on the row's root view reports the row content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;

public class ProductRenderer extends ListEntityRenderer {

  @Bind(R.id.product_tv_name) StyledTextView tvName;
  @Bind(R.id.product_tv_price) StyledTextView tvPrice;
  @Bind(R.id.product_iv_image) ImageView ivImage;

  /**
   * Keeps the application context, which Glide.with uses for the image loads.
   */
  public ProductRenderer(Context ctx, OnRowClicked onRowClicked) {
    context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_product, parent, false);
  }

  @Override public void render() {
    Product product = ((ProductListEntity) getContent()).getProduct();
    // get() returns null once the Design has been collected, and the render methods then receive
    // null.
    WeakReference<Design> weakRef = ((ProductListEntity) getContent()).getDesignWeakRef();

    renderImage(product);
    renderTitle(product, weakRef != null ? weakRef.get() : null);
    renderSubtitle(product, weakRef != null ? weakRef.get() : null);
  }

  private void renderImage(Product product) {
    // Without an image no request is made, and the view is emptied of a recycled row's image or
    // pending load. Glide shows the placeholder while loading, and
    // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
    if (product.hasImage()) {
      Glide.with(context).load(product.getRemoteUrl())
          .placeholder(R.mipmap.sample_breakfast)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(ivImage);
    } else {
      Glide.clear(ivImage);
      ivImage.setImageDrawable(null);
    }
  }

  private void renderSubtitle(Product product, Design design) {
    // The price text comes from the product already formatted; only " €" is added here.
    tvPrice.setText(String.format("%s €", product.getFormattedPrice()));
    updateTextColorWithDesign(tvPrice, design);
    updateTextFontWithDesign(tvPrice, design);
    // Visibility depends on the raw price and not on the text: a price of 0 hides the view with
    // GONE so the row closes around it, although the text and style above are still set.
    tvPrice.setVisibility(product.getPrice() == 0 ? View.GONE : View.VISIBLE);
  }

  private void renderTitle(Product product, Design design) {
    tvName.setText(product.getName());
    updateTitleFontWithDesign(tvName, design);
    updateTitleColorWithDesign(tvName, design);
  }

  /**
   * Called through the debounced listener. getContent() is read at click time, so a recycled row
   * reports what it shows now.
   */
  @OnClick(R.id.product_rootView)
  public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }
}
