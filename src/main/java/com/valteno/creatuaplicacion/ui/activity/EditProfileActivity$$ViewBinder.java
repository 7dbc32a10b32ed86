/*
 * Wires EditProfileActivity's eleven view fields to views found by id, hooks the save button's
 * click to onClickSave, and clears the fields on unbind. The superclass binds the BaseActivity
 * fields first. unbind likewise calls super before nulling this class's fields, so the two methods
 * stay symmetric.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import com.valteno.creatuaplicacion.R;

public class EditProfileActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.EditProfileActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first means the fields declared in BaseActivity are set before this class's
    // own fields.
    super.bind(finder, target, source);

    View view;
    // The save button is both a field and a click target, so the looked-up view is cast for the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.edit_profile_btn_save, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = finder.castView(view, R.id.edit_profile_btn_save, "field 'btnSave'");
    // Each debounced click calls onClickSave with the button, and rapid repeats are dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSave(p0);
      }
    });
    // Every lookup is required, so a layout lacking any of these ids fails at bind time, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.edit_profile_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.edit_profile_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.edit_profile_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.edit_profile_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.edit_profile_et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.edit_profile_lyt_fields, "field 'lytFields'");
    target.lytFields = finder.castView(view, R.id.edit_profile_lyt_fields, "field 'lytFields'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.edit_profile_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.edit_profile_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.edit_profile_et_province, "field 'etProvince'");
    // rootView is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting each field to null releases the views; the save button keeps its click listener.
    target.btnSave = null;
    target.progressBar = null;
    target.etName = null;
    target.etEmail = null;
    target.etSurname = null;
    target.lytFields = null;
    target.etAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.rootView = null;
  }
}
