/*
 * ButterKnife calls bind with the fragment's root view as source: each of six layout ids is looked
 * up and given a click listener that calls the matching ProfileFragment method. The ids here and
 * the @OnClick ids in ProfileFragment must agree, or binding fails at runtime. Because nothing is
 * stored on the fragment, unbind has nothing to undo.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Wires ProfileFragment's entries to their click handlers; it binds no fields.
 */
public class ProfileFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout; the string only names the
    // target method in that error message.
    view = finder.findRequiredView(source, R.id.profile_btn_edit_data, "method 'onClickEditData'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a fast double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEditData();
      }
    });
    // The view variable is reused for each button; each listener captures the final target, not
    // the view.
    view = finder.findRequiredView(source, R.id.profile_btn_points, "method 'onClickPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPoints();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_btn_events, "method 'onClickEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvents();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_btn_comments, "method 'onClickComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickComments();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_btn_reservations, "method 'onClickReservations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReservations();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_btn_appointments, "method 'onClickAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAppointments();
      }
    });
  }

  /**
   * Empty because bind stored no references on the target.
   */
  @Override public void unbind(T target) {
  }
}
