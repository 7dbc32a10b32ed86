/*
 * Binds an AppointmentRenderer to its inflated row using ButterKnife. bind finds each required
 * view by id, casts it where needed, and stores it in the renderer's fields. It then attaches a
 * debouncing click listener to the row root that calls onClickBackground. unbind clears only the
 * field references; the click listener stays on the view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the row_appointment views to the renderer fields and the row click to onClickBackground.
 */
public class AppointmentRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.AppointmentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted description names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.appointment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.appointment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.appointment_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.appointment_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.appointment_v_separator, "field 'vSeparator'");
    // The separator is stored as a plain View, so no cast is needed.
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickBackground'");
    // The debouncing listener ignores rapid repeat clicks, so one tap produces one
    // background-click event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are nulled; the root view's click listener is not removed.
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
  }
}
