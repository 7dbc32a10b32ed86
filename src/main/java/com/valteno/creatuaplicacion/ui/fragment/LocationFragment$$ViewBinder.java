/*
 * Binds a LocationFragment to its layout. The root view, the map view, the address and timetable
 * texts and the info panel are all required views. A click on the info panel calls onClickInfo.
 * unbind clears the five fields but leaves the panel's listener in place.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LocationFragment$$ViewBinder<T extends LocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_rootView, "field 'rootView'");
    // The root view is used as a plain View, so it is stored without a cast.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.location_mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.location_mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.location_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.location_tv_timetable, "field 'tvTimetable'");
    // The info panel is both kept in lytInfo and made clickable, and the debouncing listener
    // collapses rapid repeated taps into one onClickInfo call.
    view = finder.findRequiredView(source, R.id.location_lyt_info, "field 'lytInfo' and method 'onClickInfo'");
    target.lytInfo = finder.castView(view, R.id.location_lyt_info, "field 'lytInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.mapView = null;
    target.tvAddress = null;
    target.tvTimetable = null;
    target.lytInfo = null;
  }
}
