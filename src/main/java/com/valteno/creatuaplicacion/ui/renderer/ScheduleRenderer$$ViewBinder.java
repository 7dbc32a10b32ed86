/*
 * Looks up the four text views of a schedule row by id in the source and stores them on the
 * ScheduleRenderer target. It fails on any id the layout lacks or any view of the wrong type, and
 * unbind sets the same fields back to null. No click listener is attached.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ScheduleRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ScheduleRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched and cast under the same id.
    view = finder.findRequiredView(source, R.id.schedule_tv_day, "field 'daySchedule'");
    target.daySchedule = finder.castView(view, R.id.schedule_tv_day, "field 'daySchedule'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    target.eveningTime = finder.castView(view, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_morning, "field 'morningTime'");
    target.morningTime = finder.castView(view, R.id.schedule_tv_time_morning, "field 'morningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_closed, "field 'tvClosed'");
    target.tvClosed = finder.castView(view, R.id.schedule_tv_closed, "field 'tvClosed'");
  }

  @Override
  public void unbind(T target) {
    target.daySchedule = null;
    target.eveningTime = null;
    target.morningTime = null;
    target.tvClosed = null;
  }
}
