/*
 * Connects ReservationsFragment's click handlers to its layout. The parent binder for
 * AbsAppointmentFragment runs first and sets the shared fields. Each of ten required views then
 * gets a DebouncingOnClickListener that passes the clicked view to one handler method on the
 * fragment. findRequiredView reports a missing id as an error, so no control is silently left
 * without a handler. unbind only delegates to the parent, because this binder sets no fields of
 * its own.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ReservationsFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.ReservationsFragment> extends com.valteno.creatuaplicacion.ui.fragment.AbsAppointmentFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the listeners are attached, so the inherited fields are already set when any
    // handler can fire.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.appointment_btn_send, "method 'onClickSend'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on send reaches onClickSend once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSend(p0);
        }
      });
    // The whole root view takes clicks, and each click is forwarded through onClickRootView to the
    // presenter.
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickRootView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRootView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "method 'onPhoneNumberClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPhoneNumberClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "method 'onWhatsappClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWhatsappClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "method 'onEmailClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onEmailClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "method 'onFacebookClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFacebookClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "method 'onTwitterClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTwitterClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "method 'onGoogleClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGoogleClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "method 'onInstagramClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onInstagramClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "method 'onYoutubeClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onYoutubeClicked(p0);
        }
      });
  }

  /**
   * Only the parent's bound fields are cleared; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
