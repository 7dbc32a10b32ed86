/*
 * Links a PropertyRenderer to its row layout. bind finds four styled text views and a ViewPager by
 * id, checks each view's type while storing it in the target's field, and sends taps on the root
 * view to onClickRootView. unbind clears the five fields so the renderer drops its view
 * references.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class PropertyRenderer$$ViewBinder<T extends PropertyRenderer>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.property_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.property_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.property_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.property_tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.property_tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.property_tv_num_rooms, "field 'tvNumRooms'");
    target.tvNumRooms = finder.castView(view, R.id.property_tv_num_rooms, "field 'tvNumRooms'");
    // If the id is missing, findRequiredView throws with "field 'viewPager'" in its message. If
    // the view is not a ViewPager, castView throws instead.
    view = finder.findRequiredView(source, R.id.property_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_view_pager, "field 'viewPager'");
    // Clicks go through the debouncing listener, which ignores taps until its posted re-enable
    // task runs, so a double tap produces one onClickRootView call.
    view = finder.findRequiredView(source, R.id.property_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvNumRooms = null;
    target.viewPager = null;
  }
}
