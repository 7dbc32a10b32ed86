/*
 * Connects the register screen's layout views to the fields and handler methods of a
 * RegisterActivity, and clears those fields again. bind lets the parent binder handle its own
 * views first. It then looks up each required view by id, casts it to the field's declared type
 * and stores it, attaching listeners that forward clicks and the title long press to the target.
 * unbind clears the same field references after the parent has cleared its own, so it assumes bind
 * already ran on that target.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class RegisterActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.RegisterActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the fields declared on BaseActivity are filled before this
    // screen's own views are looked up.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error. One lookup serves both the field and its click
    // handler.
    view = finder.findRequiredView(source, R.id.register_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_btn_send, "field 'btnSend'");
    // DebouncingOnClickListener drops a second click that comes before the first one has been
    // handled, so a quick double tap on Send triggers onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_log_in, "field 'btnLogIn' and method 'onClickLogIn'");
    target.btnLogIn = finder.castView(view, R.id.register_btn_log_in, "field 'btnLogIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.register_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.register_tv_title, "field 'tvRegistrationTitle' and method 'onLongClickTitle'");
    target.tvRegistrationTitle = finder.castView(view, R.id.register_tv_title, "field 'tvRegistrationTitle'");
    // A plain long-click listener is used here rather than a debouncing one, and it hands back the
    // target's own return value, which decides whether the long press counts as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickTitle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.register_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.register_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.register_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.register_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.register_et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.register_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.register_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.register_lyt_fields, "field 'lytFields'");
    target.lytFields = finder.castView(view, R.id.register_lyt_fields, "field 'lytFields'");
    view = finder.findRequiredView(source, R.id.register_et_zipcode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.register_et_zipcode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.register_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.register_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.register_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.register_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.register_sw_terms, "field 'swTerms'");
    target.swTerms = finder.castView(view, R.id.register_sw_terms, "field 'swTerms'");
    view = finder.findRequiredView(source, R.id.register_sw_consent, "field 'swConsent'");
    target.swConsent = finder.castView(view, R.id.register_sw_consent, "field 'swConsent'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    // The field's type is View, so the view is stored directly with no cast.
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on the views and keep
    // their reference to the target.
    super.unbind(target);
    target.btnSend = null;
    target.btnLogIn = null;
    target.progressBar = null;
    target.tvRegistrationTitle = null;
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etSurname = null;
    target.etAddress = null;
    target.lytFields = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.swTerms = null;
    target.swConsent = null;
    target.rootView = null;
  }
}
