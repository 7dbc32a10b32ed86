/*
 * Fills NotificationRenderer's title, date and separator fields from an inflated notification row.
 * It routes taps on the row root to onClickBackground through a debounced listener. unbind clears
 * only the three fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds NotificationRenderer's annotated fields and its click handler to the inflated row.
 */
public class NotificationRenderer$$ViewBinder<T extends NotificationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.notification_tv_date, "field 'tvDate'");
    // The separator is stored as a plain View, so it needs no castView step.
    view = finder.findRequiredView(source, R.id.notification_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    // The root is looked up only to attach the listener and is never stored.
    view = finder.findRequiredView(source, R.id.notification_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.vSeparator = null;
  }
}
