/*
 * Binds GuardDetailActivity's root view, its date text views, the phone view and the observations
 * view, after the toolbar views bound by the superclass binder. The phone view's click is wired to
 * onClickTelephone. unbind clears the superclass fields first, then these six.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Each field is found as required and cast to its declared type, so a missing id or a mismatched
 * view type fails when binding.
 */
public class GuardDetailActivity$$ViewBinder<T extends GuardDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.guard_detail_rootView, "field 'rootView'");
    // The root view needs no cast because its field is a plain View.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.guard_detail_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.guard_detail_tv_month, "field 'tvMonth'");
    // The description names both the field and the handler, so a missing phone view reports both.
    view = finder.findRequiredView(source, R.id.guard_detail_tv_phone, "field 'tvTelephone' and method 'onClickTelephone'");
    target.tvTelephone = finder.castView(view, R.id.guard_detail_tv_phone, "field 'tvTelephone'");
    // Debounced, so a rapid second tap on the phone number is dropped while the first is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTelephone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guard_detail_tv_observations, "field 'tvObservations'");
    target.tvObservations = finder.castView(view, R.id.guard_detail_tv_observations, "field 'tvObservations'");
  }

  /**
   * The phone view's click listener stays attached after unbind; only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvDayOfWeek = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvTelephone = null;
    target.tvObservations = null;
  }
}
