/*
 * Binds the registration form onto the fragment. The root view, every text input and the send and
 * cancel buttons are looked up in the source and stored in fields, and taps on the two buttons go
 * to onClickSend and onClickCancel. It implements ViewBinder directly, so no base binding runs.
 * unbind clears every field set here.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class RegisterUserDialogFragment$$ViewBinder<T extends RegisterUserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its quoted description if the id is absent, so the layout must hold
    // all thirteen ids: the root, ten inputs and two buttons.
    view = finder.findRequiredView(source, R.id.register_user_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.register_user_et_name, "field 'etName'");
    // castView converts the view to the field's declared type. It fails with the description if
    // the view under that id has another type.
    target.etName = finder.castView(view, R.id.register_user_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.register_user_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.register_user_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.register_user_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.register_user_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.register_user_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.register_user_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_user_et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.register_user_et_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.register_user_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.register_user_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.register_user_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.register_user_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.register_user_et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.register_user_et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.register_user_et_zipCode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.register_user_et_zipCode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.register_user_et_observations, "field 'etObservations'");
    target.etObservations = finder.castView(view, R.id.register_user_et_observations, "field 'etObservations'");
    view = finder.findRequiredView(source, R.id.register_user_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_user_btn_send, "field 'btnSend'");
    // Debouncing keeps a quick double tap on send from calling onClickSend twice before the first
    // tap is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_user_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.register_user_btn_cancel, "field 'btnCancel'");
    // Cancel gets its own debounced listener, so a tap on it is handled the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind set. The listeners stay on the two buttons.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.etName = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etTelephone = null;
    target.etCity = null;
    target.etProvince = null;
    target.etCountry = null;
    target.etZipCode = null;
    target.etObservations = null;
    target.btnSend = null;
    target.btnCancel = null;
  }
}
