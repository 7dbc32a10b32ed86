/*
 * Binds a LocationLollipopFragment. The name and address texts and the address layout are stored,
 * and the navigate button gets a click handler without being kept in a field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LocationLollipopFragment$$ViewBinder<T extends LocationLollipopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.location_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.location_lyt_address, "field 'lytAddress'");
    // lytAddress is used as a plain View, so it is stored without a cast.
    target.lytAddress = view;
    // The button has no field, so unbind leaves it alone and clears only the three stored views.
    view = finder.findRequiredView(source, R.id.location_btn_navigate, "method 'onClickNavigate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNavigate(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.lytAddress = null;
  }
}
