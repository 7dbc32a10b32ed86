/*
 * Connects an EventRenderer to its row views. bind finds and casts the five text views and the
 * more-info button into the renderer's fields. It also gives both that button and the row root a
 * debouncing listener that calls onClickRootView. unbind nulls the six fields but leaves both
 * listeners attached.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EventRenderer$$ViewBinder<T extends EventRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.event_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.event_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.event_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.event_tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.event_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.event_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    // The same view is both the btnMoreInfo field and a click target, so it is looked up once and
    // used for both roles.
    view = finder.findRequiredView(source, R.id.event_btn_more_info, "field 'btnMoreInfo' and method 'onClickRootView'");
    target.btnMoreInfo = finder.castView(view, R.id.event_btn_more_info, "field 'btnMoreInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    // The root gets its own listener, so a tap on the button and a tap elsewhere on the row both
    // end in onClickRootView.
    view = finder.findRequiredView(source, R.id.event_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvDayOfWeek = null;
    target.tvMonth = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.btnMoreInfo = null;
  }
}
