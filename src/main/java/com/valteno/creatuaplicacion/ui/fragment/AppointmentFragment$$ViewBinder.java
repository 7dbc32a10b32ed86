/*
 * Connects the appointment screen's clickable views to the fragment's handler methods once the
 * parent binder has bound the shared form views. bind first delegates to the parent and then, for
 * each of ten view ids, looks up a required view through the finder. It attaches to each a
 * DebouncingOnClickListener that forwards the click to the matching method on target. unbind only
 * delegates, because this class assigns no fields of its own that would need clearing.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class AppointmentFragment$$ViewBinder<T extends AppointmentFragment> extends AbsAppointmentFragment$$ViewBinder<T> {
  /**
   * The parent bind must run first so that the fields it binds, and which the handlers rely on,
   * are set before any listener can fire.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // method in that error message.
    view = finder.findRequiredView(source, R.id.appointment_btn_send, "method 'onClickSend'");
    // The debouncing listener ignores a second click that arrives before it re-enables on the next
    // main-thread pass, so a double tap on send fires one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "method 'onPhoneNumberClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhoneNumberClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "method 'onWhatsappClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWhatsappClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "method 'onEmailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "method 'onFacebookClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "method 'onTwitterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTwitterClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "method 'onGoogleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoogleClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "method 'onInstagramClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInstagramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "method 'onYoutubeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onYoutubeClicked(p0);
      }
    });
  }

  /**
   * No views are bound here, so there is nothing to null out beyond what the parent clears.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
