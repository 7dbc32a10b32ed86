/*
 * Row renderer for one cart product. ButterKnife binds the three text views, and the @OnClick
 * methods turn a row tap into a background click and a delete tap into a widget-1 event. render
 * reads the product and the weakly held design from the CartProductListEntity on every bind. It
 * fills the name and fills the quantity and price through string resources that take a parameter.
 * The name gets the design's title styling, and the quantity and price get its description
 * styling.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

/**
 * Row for a product in the cart: name, quantity and price, styled from an optional Design. The
 * delete button is widget 1.
 */
public class CartProductRenderer extends ListEntityRenderer {

  /**
   * Filled by the ButterKnife binding during setUpView.
   */
  @Bind(R.id.cart_product_tv_name) StyledTextView tvName;
  @Bind(R.id.cart_product_tv_quantity) StyledTextView tvQuantity;
  @Bind(R.id.cart_product_tv_price) StyledTextView tvPrice;

  /**
   * Keeps only the application context, which also resolves the string resources in render.
   */
  public CartProductRenderer(Context ctx, OnRowClicked onRowClicked) {
    context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_cart_product, parent, false);
  }

  @Override public void render() {
    Product product = ((CartProductListEntity) getContent()).getProduct();
    WeakReference<Design> weakRef = ((CartProductListEntity) getContent()).getDesignWeakRef();
    // A missing or collected design leaves every helper below a no-op.
    Design design = weakRef != null ? weakRef.get() : null;

    tvName.setText(product.getName());
    updateTitleFontWithDesign(tvName, design);
    updateTitleColorWithDesign(tvName, design);
    // The quantity is inserted into cart_quantity_param; for example, a quantity of 3 becomes that
    // resource's text with 3 in place of its placeholder.
    tvQuantity.setText(context.getString(R.string.cart_quantity_param, product.getQuantity()));
    // The price is inserted already formatted by the product; the surrounding text comes from
    // euro_inv_param.
    tvPrice.setText(context.getString(R.string.euro_inv_param, product.getFormattedPrice()));
    updateTextFontWithDesign(tvQuantity, design);
    updateTextColorWithDesign(tvQuantity, design);
    updateTextFontWithDesign(tvPrice, design);
    updateTextColorWithDesign(tvPrice, design);
  }

  @OnClick(R.id.cart_product_rootView)
  public void onClickRootView(View view) {
    // getContent() is read at click time, so a recycled row reports its current product.
    listener.onRowBackgroundClicked(getContent());
  }

  @OnClick(R.id.cart_product_ibtn_delete)
  public void onClickDelete(View view) {
    // Only reports the event; the listener decides whether anything is removed, and this renderer
    // changes nothing itself.
    listener.onWidget1Clicked(getContent());
  }
}
