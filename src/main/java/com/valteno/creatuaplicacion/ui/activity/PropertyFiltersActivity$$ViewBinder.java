/*
 * Connects the filter screen's activity to the views in its layout. bind looks up each required
 * view by resource ID in the source, casts it to the field's declared type and stores it on the
 * target. For five of those views it also installs a click listener that forwards to a handler
 * method on the target. unbind reverses this by nulling every field that bind set. Both methods
 * call the superclass first, so the base activity's bindings are made or cleared before this
 * screen's own. The target's fields are assigned directly from this separate class, so none of
 * them can be private.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import org.angmarch.views.NiceSpinner;

// Generated code from Butter Knife. Do not modify!
public class PropertyFiltersActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.PropertyFiltersActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView fails with an error quoting the given
   * description when the ID is absent from the source, and castView fails the same way when the
   * view is not the field's type. The layout must therefore contain every listed ID, each with a
   * widget type matching its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings run first, so BaseActivity's fields are set before this screen's, and a
    // failure there stops binding before any view below is touched.
    super.bind(finder, target, source);

    // A single local is reused for every lookup. Where a handler is wired, the listener is
    // attached to this same object right after castView, so the stored field and the clickable
    // view are always one instance.
    View view;
    // The description names both the field and the handler because this one view serves both.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRoot'");
    // rootView is declared as plain View, so it is stored without castView and no type check can
    // fail here.
    target.rootView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has been posted back
    // through the view's queue, so a rapid double tap reaches onClickRoot only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRoot(p0);
      }
    });
    // The locality and province EditTexts come first, then all fourteen NiceSpinner fields, each
    // needing the layout widget to be a NiceSpinner.
    view = finder.findRequiredView(source, R.id.filters_et_locality, "field 'etLocality'");
    target.etLocality = finder.castView(view, R.id.filters_et_locality, "field 'etLocality'");
    view = finder.findRequiredView(source, R.id.filters_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.filters_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.filters_spn_type, "field 'spnType'");
    target.spnType = finder.castView(view, R.id.filters_spn_type, "field 'spnType'");
    view = finder.findRequiredView(source, R.id.filters_spn_status, "field 'spnStatus'");
    target.spnStatus = finder.castView(view, R.id.filters_spn_status, "field 'spnStatus'");
    view = finder.findRequiredView(source, R.id.filters_spn_certificate_status, "field 'spnCertificateStatus'");
    target.spnCertificateStatus = finder.castView(view, R.id.filters_spn_certificate_status, "field 'spnCertificateStatus'");
    view = finder.findRequiredView(source, R.id.filters_spn_certificate_type, "field 'spnCertificateType'");
    target.spnCertificateType = finder.castView(view, R.id.filters_spn_certificate_type, "field 'spnCertificateType'");
    view = finder.findRequiredView(source, R.id.filters_spn_price_min, "field 'spnPriceMin'");
    target.spnPriceMin = finder.castView(view, R.id.filters_spn_price_min, "field 'spnPriceMin'");
    view = finder.findRequiredView(source, R.id.filters_spn_price_max, "field 'spnPriceMax'");
    target.spnPriceMax = finder.castView(view, R.id.filters_spn_price_max, "field 'spnPriceMax'");
    view = finder.findRequiredView(source, R.id.filters_spn_surface_min, "field 'spnSurfaceMin'");
    target.spnSurfaceMin = finder.castView(view, R.id.filters_spn_surface_min, "field 'spnSurfaceMin'");
    view = finder.findRequiredView(source, R.id.filters_spn_surface_max, "field 'spnSurfaceMax'");
    target.spnSurfaceMax = finder.castView(view, R.id.filters_spn_surface_max, "field 'spnSurfaceMax'");
    view = finder.findRequiredView(source, R.id.filters_spn_bathrooms, "field 'spnNumberOfBathrooms'");
    target.spnNumberOfBathrooms = finder.castView(view, R.id.filters_spn_bathrooms, "field 'spnNumberOfBathrooms'");
    view = finder.findRequiredView(source, R.id.filters_spn_rooms_min, "field 'spnRoomsMin'");
    target.spnRoomsMin = finder.castView(view, R.id.filters_spn_rooms_min, "field 'spnRoomsMin'");
    view = finder.findRequiredView(source, R.id.filters_spn_rooms_max, "field 'spnRoomsMax'");
    target.spnRoomsMax = finder.castView(view, R.id.filters_spn_rooms_max, "field 'spnRoomsMax'");
    view = finder.findRequiredView(source, R.id.filters_spn_property_type, "field 'spnPropertyType'");
    target.spnPropertyType = finder.castView(view, R.id.filters_spn_property_type, "field 'spnPropertyType'");
    view = finder.findRequiredView(source, R.id.filters_spn_home_type, "field 'spnHomeType'");
    target.spnHomeType = finder.castView(view, R.id.filters_spn_home_type, "field 'spnHomeType'");
    // The apply button gets both its field and a debounced handler. The listener goes on the view
    // only after castView has confirmed it is a Button.
    view = finder.findRequiredView(source, R.id.filters_btn_apply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = finder.castView(view, R.id.filters_btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
    // The clear button is wired the same way as apply, with its own handler.
    view = finder.findRequiredView(source, R.id.filters_btn_clear, "field 'btnClear' and method 'onClickClear'");
    target.btnClear = finder.castView(view, R.id.filters_btn_clear, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClear(p0);
      }
    });
    // These thirteen TextViews are the labels beside the spinners. They are bound for tinting only
    // and get no listener.
    view = finder.findRequiredView(source, R.id.filters_tv_bathrooms, "field 'tvBathrooms'");
    target.tvBathrooms = finder.castView(view, R.id.filters_tv_bathrooms, "field 'tvBathrooms'");
    view = finder.findRequiredView(source, R.id.filters_tv_certificate_type, "field 'tvCertificateType'");
    target.tvCertificateType = finder.castView(view, R.id.filters_tv_certificate_type, "field 'tvCertificateType'");
    view = finder.findRequiredView(source, R.id.filters_tv_certificate_status, "field 'tvCertificateStatus'");
    target.tvCertificateStatus = finder.castView(view, R.id.filters_tv_certificate_status, "field 'tvCertificateStatus'");
    view = finder.findRequiredView(source, R.id.filters_tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.filters_tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.filters_tv_price_max, "field 'tvPriceMax'");
    target.tvPriceMax = finder.castView(view, R.id.filters_tv_price_max, "field 'tvPriceMax'");
    view = finder.findRequiredView(source, R.id.filters_tv_price_min, "field 'tvPriceMin'");
    target.tvPriceMin = finder.castView(view, R.id.filters_tv_price_min, "field 'tvPriceMin'");
    view = finder.findRequiredView(source, R.id.filters_tv_surface_min, "field 'tvSurfaceMin'");
    target.tvSurfaceMin = finder.castView(view, R.id.filters_tv_surface_min, "field 'tvSurfaceMin'");
    view = finder.findRequiredView(source, R.id.filters_tv_surface_max, "field 'tvSurfaceMax'");
    target.tvSurfaceMax = finder.castView(view, R.id.filters_tv_surface_max, "field 'tvSurfaceMax'");
    view = finder.findRequiredView(source, R.id.filters_tv_property_type, "field 'tvPropertyType'");
    target.tvPropertyType = finder.castView(view, R.id.filters_tv_property_type, "field 'tvPropertyType'");
    view = finder.findRequiredView(source, R.id.filters_tv_rooms_min, "field 'tvRoomsMin'");
    target.tvRoomsMin = finder.castView(view, R.id.filters_tv_rooms_min, "field 'tvRoomsMin'");
    view = finder.findRequiredView(source, R.id.filters_tv_rooms_max, "field 'tvRoomsMax'");
    target.tvRoomsMax = finder.castView(view, R.id.filters_tv_rooms_max, "field 'tvRoomsMax'");
    view = finder.findRequiredView(source, R.id.filters_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.filters_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.filters_tv_home_type, "field 'tvHomeType'");
    target.tvHomeType = finder.castView(view, R.id.filters_tv_home_type, "field 'tvHomeType'");
    // The extras title and the extras result text are separate views with separate handlers. In
    // the activity both handlers make the same presenter call, so a tap on either one behaves the
    // same.
    view = finder.findRequiredView(source, R.id.filters_tv_extras_title, "field 'tvExtras' and method 'onClickExtras'");
    target.tvExtras = finder.castView(view, R.id.filters_tv_extras_title, "field 'tvExtras'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExtras(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filters_tv_extras, "field 'tvExtrasResult' and method 'onClickExtrasResult'");
    target.tvExtrasResult = finder.castView(view, R.id.filters_tv_extras, "field 'tvExtrasResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExtrasResult(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds the views after
   * unbinding. The click listeners stay attached to the views themselves. Any code that reads
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    // The base class is cleared first, in the same order bind used.
    super.unbind(target);

    target.rootView = null;
    target.etLocality = null;
    target.etProvince = null;
    target.spnType = null;
    target.spnStatus = null;
    target.spnCertificateStatus = null;
    target.spnCertificateType = null;
    target.spnPriceMin = null;
    target.spnPriceMax = null;
    target.spnSurfaceMin = null;
    target.spnSurfaceMax = null;
    target.spnNumberOfBathrooms = null;
    target.spnRoomsMin = null;
    target.spnRoomsMax = null;
    target.spnPropertyType = null;
    target.spnHomeType = null;
    target.btnApply = null;
    target.btnClear = null;
    target.tvBathrooms = null;
    target.tvCertificateType = null;
    target.tvCertificateStatus = null;
    target.tvStatus = null;
    target.tvPriceMax = null;
    target.tvPriceMin = null;
    target.tvSurfaceMin = null;
    target.tvSurfaceMax = null;
    target.tvPropertyType = null;
    target.tvRoomsMin = null;
    target.tvRoomsMax = null;
    target.tvType = null;
    target.tvHomeType = null;
    target.tvExtras = null;
    target.tvExtrasResult = null;
  }
}
