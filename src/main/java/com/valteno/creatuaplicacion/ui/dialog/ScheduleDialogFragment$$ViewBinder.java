/*
 * Binds the schedule dialog's title label and list onto the fragment with required lookups, and
 * nulls both in unbind. It has no base binder and no listeners.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ScheduleDialogFragment$$ViewBinder<T extends ScheduleDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.schedule_tv_title, "field 'tvTitle'");
    // Uses schedule_recyclerView rather than the shared recyclerView id that the activity screens
    // look up.
    view = finder.findRequiredView(source, R.id.schedule_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.schedule_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
