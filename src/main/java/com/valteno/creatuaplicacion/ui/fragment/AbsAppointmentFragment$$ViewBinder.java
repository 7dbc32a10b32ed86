/*
 * Connects an AbsAppointmentFragment to the views of a given source, which ButterKnife's Finder
 * searches by resource id. bind looks up each required view, casts it to the field's type and
 * stores it in the target's package-private field. For the date and time labels it also installs
 * click listeners that call the target's onDateClicked and onTimeClicked. unbind clears the same
 * nineteen fields so the target drops its view references. The class must sit in the fragment's
 * package because the fields it writes are not public.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Generic in T, so the same binding code accepts any AbsAppointmentFragment subtype as its target.
 */
public class AbsAppointmentFragment$$ViewBinder<T extends AbsAppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the view most recently found.
    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.appointment_tv_date, "field 'tvDate' and method 'onDateClicked'");
    // castView converts the view to the field's declared type and reports the field name if the
    // view is of another type.
    target.tvDate = finder.castView(view, R.id.appointment_tv_date, "field 'tvDate'");
    // DebouncingOnClickListener passes a tap to doClick but drops further taps that arrive before
    // the main thread has handled the first, so a quick double tap calls onDateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_time, "field 'tvTime' and method 'onTimeClicked'");
    target.tvTime = finder.castView(view, R.id.appointment_tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTimeClicked(p0);
      }
    });
    // The remaining views get fields but no listeners; the fragment attaches the switches'
    // listeners itself later.
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.appointment_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp'");
    target.tvWhatsApp = finder.castView(view, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp'");
    view = finder.findRequiredView(source, R.id.appointment_rootView, "field 'rootView'");
    // rootView is declared as a plain View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.appointment_btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.appointment_btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.appointment_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.appointment_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.appointment_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.appointment_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.appointment_et_phone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.appointment_et_phone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.appointment_et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.appointment_et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.appointment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.appointment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram'");
    target.ibtnInstagram = finder.castView(view, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook'");
    target.ibtnFacebook = finder.castView(view, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus'");
    target.ibtnGooglePlus = finder.castView(view, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube'");
    target.ibtnYoutube = finder.castView(view, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter'");
    target.ibtnTwitter = finder.castView(view, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter'");
    view = finder.findRequiredView(source, R.id.appointment_sw_terms, "field 'swTerms'");
    target.swTerms = finder.castView(view, R.id.appointment_sw_terms, "field 'swTerms'");
    view = finder.findRequiredView(source, R.id.appointment_sw_consent, "field 'swConsent'");
    target.swConsent = finder.castView(view, R.id.appointment_sw_consent, "field 'swConsent'");
  }

  /**
   * Click listeners set in bind stay on the views; only the fragment's references are cleared, and
   * any later access to these fields yields null.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvTime = null;
    target.tvEmail = null;
    target.tvPhoneNumber = null;
    target.tvWhatsApp = null;
    target.rootView = null;
    target.btnSend = null;
    target.etName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.tvTitle = null;
    target.ibtnInstagram = null;
    target.ibtnFacebook = null;
    target.ibtnGooglePlus = null;
    target.ibtnYoutube = null;
    target.ibtnTwitter = null;
    target.swTerms = null;
    target.swConsent = null;
  }
}
