/*
 * Connects a ReservationRenderer to its row views: bind looks up the title, subtitle and separator
 * by id in the source and stores them on the target. It also routes clicks on the row root to
 * onClickBackground. unbind clears the three fields, but the click listener stays on the root
 * view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ReservationRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ReservationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the field's type; the quoted text only labels the field in that message.
    view = finder.findRequiredView(source, R.id.reservation_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.reservation_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.reservation_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.reservation_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
  }
}
