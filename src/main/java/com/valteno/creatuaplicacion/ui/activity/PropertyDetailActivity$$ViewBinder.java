/*
 * Wires PropertyDetailActivity's views and click handlers to the inflated layout, on top of the
 * base binder so the base activity's own views are handled first. bind looks each view up by id,
 * casts it to the field's declared type and stores it on the target. Three of the views also get
 * click listeners that forward to the activity's handler methods. unbind reverses this by nulling
 * every field this class set, after the base unbind has run.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class PropertyDetailActivity$$ViewBinder<T extends PropertyDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails the binding with the quoted field description if the id is
   * missing from source, so every view listed here must exist in the layout. castView then casts
   * the found view to the type of the field it is stored in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so that inherited fields are set before this subclass's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_num_rooms, "field 'llNumRooms'");
    target.llNumRooms = finder.castView(view, R.id.ll_num_rooms, "field 'llNumRooms'");
    view = finder.findRequiredView(source, R.id.ll_num_bathrooms, "field 'llNumBathrooms'");
    target.llNumBathrooms = finder.castView(view, R.id.ll_num_bathrooms, "field 'llNumBathrooms'");
    view = finder.findRequiredView(source, R.id.ll_surface, "field 'llSurface'");
    target.llSurface = finder.castView(view, R.id.ll_surface, "field 'llSurface'");
    view = finder.findRequiredView(source, R.id.property_linear_layout_certificate, "field 'llPropertyLinearLayourCertificate'");
    target.llPropertyLinearLayourCertificate = finder.castView(view, R.id.property_linear_layout_certificate, "field 'llPropertyLinearLayourCertificate'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_certificate_status, "field 'tvPropertyCertificateStatus'");
    target.tvPropertyCertificateStatus = finder.castView(view, R.id.property_detail_tv_certificate_status, "field 'tvPropertyCertificateStatus'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_title, "field 'tvPropertyName'");
    target.tvPropertyName = finder.castView(view, R.id.property_detail_tv_title, "field 'tvPropertyName'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.property_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.property_detail_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_extras, "field 'tvExtras'");
    target.tvExtras = finder.castView(view, R.id.property_detail_tv_extras, "field 'tvExtras'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_num_rooms, "field 'tvNumRooms'");
    target.tvNumRooms = finder.castView(view, R.id.property_detail_tv_num_rooms, "field 'tvNumRooms'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_num_bathrooms, "field 'tvNumBathRooms'");
    target.tvNumBathRooms = finder.castView(view, R.id.property_detail_tv_num_bathrooms, "field 'tvNumBathRooms'");
    view = finder.findRequiredView(source, R.id.property_detail_tv_house_size, "field 'tvHouseSize'");
    target.tvHouseSize = finder.castView(view, R.id.property_detail_tv_house_size, "field 'tvHouseSize'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.property_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.property_detail_iv_image, "field 'ivImage'");
    // DebouncingOnClickListener drops a click that arrives immediately after another, so a quick
    // double tap reaches onClickImage once. The handler calls the final target captured by bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickImage(view);
      }
    });
    // rootView and vStripe are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.property_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.property_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.property_detail_btn_call, "field 'btnCall' and method 'onClickCall'");
    target.btnCall = finder.castView(view, R.id.property_detail_btn_call, "field 'btnCall'");
    // Same debounced forwarding as for the image, here to onClickCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCall(view);
      }
    });
    view = finder.findRequiredView(source, R.id.property_detail_btn_contact, "field 'btnContact' and method 'onClickContact'");
    target.btnContact = finder.castView(view, R.id.property_detail_btn_contact, "field 'btnContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickContact(view);
      }
    });
  }

  /**
   * Nulls every field bind set so the activity no longer holds these views. The click listeners
   * are not removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    // Base fields are cleared first, in the same order as in bind.
    super.unbind(target);

    target.llNumRooms = null;
    target.llNumBathrooms = null;
    target.llSurface = null;
    target.llPropertyLinearLayourCertificate = null;
    target.tvPropertyCertificateStatus = null;
    target.tvPropertyName = null;
    target.tvText = null;
    target.tvPrice = null;
    target.tvExtras = null;
    target.tvNumRooms = null;
    target.tvNumBathRooms = null;
    target.tvHouseSize = null;
    target.ivImage = null;
    target.rootView = null;
    target.vStripe = null;
    target.btnCall = null;
    target.btnContact = null;
  }
}
