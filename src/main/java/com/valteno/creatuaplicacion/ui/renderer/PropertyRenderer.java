/*
 * Shows a property as a list row with an image pager, a title, a price, a floor size and a room
 * count. render casts the row content to PropertyListEntity and gives the pager a new adapter for
 * the property's images. It styles the title through the inherited design helpers with a Design
 * read from a weak reference, then fills the other text views. The size and the rooms are laid out
 * together: when there are no rooms, the room count is hidden and the size is centred. A tap on
 * the root view reports the row content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.ui.adapter.PropertyImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class PropertyRenderer extends ListEntityRenderer {

  @Bind(R.id.property_tv_name) StyledTextView tvName;
  @Bind(R.id.property_tv_price) StyledTextView tvPrice;
  @Bind(R.id.property_tv_size) StyledTextView tvSize;
  @Bind(R.id.property_tv_num_rooms) StyledTextView tvNumRooms;
  @Bind(R.id.property_view_pager) ViewPager viewPager;

  /**
   * Every render replaces this with a new adapter, so the field holds only the latest one.
   */
  PropertyImagesPagerAdapter adapter;

  public PropertyRenderer(Context ctx, OnRowClicked onRowClicked) {
    context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {

  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_property, parent, false);
  }

  @Override public void render() {

    Property property = ((PropertyListEntity) getContent()).getProperty();
    WeakReference<Design> weakRef = ((PropertyListEntity) getContent()).getDesignWeakRef();

    renderImages(property);
    renderTitle(property, weakRef != null ? weakRef.get() : null);
    renderSubtitle(property, weakRef != null ? weakRef.get() : null);
    renderSize(property);
    renderNumRooms(property);
  }

  private void renderSize(Property property) {
    // The surface is passed as the format argument of the sq_meters_param string resource.
    tvSize.setText(context.getString(R.string.sq_meters_param, property.getSurface()));
  }

  private void renderNumRooms(Property property) {
    if (property.getNumberOfRooms() != 0) {
      // The count is passed twice, once to choose the plural form and once as that form's format
      // argument. So 1 and 3 rooms can pick different forms, depending on the locale's plural
      // rules.
      String textRooms =
          context.getResources()
              .getQuantityString(R.plurals.numberOfRooms, property.getNumberOfRooms(),
                  property.getNumberOfRooms());
      // The count is also placed first through "%s ", so 3 rooms gives "3 " followed by the plural
      // text.
      tvNumRooms.setText(String.format("%s " + textRooms, property.getNumberOfRooms()));
      // A recycled row may have hidden the rooms and centred the size: both are set back.
      tvNumRooms.setVisibility(View.VISIBLE);
      tvSize.setGravity(Gravity.TOP | Gravity.START);
    } else {
      tvNumRooms.setVisibility(View.GONE);
      //Set the view gravity to CENTER_HORIZONTAL
      tvSize.setGravity(Gravity.CENTER_HORIZONTAL);
    }
  }

  private void renderImages(Property property) {
    // A fresh adapter on every render replaces the images of the property a recycled row showed
    // before.
    adapter = new PropertyImagesPagerAdapter(getContext(), property.getImages());
    viewPager.setAdapter(adapter);
  }

  /**
   * The price is drawn white in the normal style. Passing null to setTypeface selects the default
   * family, so any font set on an earlier render is replaced.
   */
  private void renderSubtitle(Property property, Design design) {
    tvPrice.setText(String.format("%s €", property.getFormattedPrice()));
    tvPrice.setTextColor(Color.WHITE);
    tvPrice.setTypeface(null, Typeface.NORMAL);
  }

  private void renderTitle(Property property, Design design) {
    tvName.setText(property.getTitle());
    updateTitleFontWithDesign(tvName, design);
    updateTitleColorWithDesign(tvName, design);
  }

  /**
   * Called through the debounced listener on the root view. It reports the content bound at click
   * time.
   */
  @OnClick(R.id.property_rootView)
  public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }
}
