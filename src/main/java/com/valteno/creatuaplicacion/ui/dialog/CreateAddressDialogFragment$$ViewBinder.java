/*
 * Connects the address dialog's layout to the fragment's fields and click handlers. bind looks up
 * each view by id in the given source, casts it to the field's type, stores it on the target, and
 * wires the send and cancel buttons to onClickSend and onClickCancel. Every lookup is required, so
 * a layout missing any of these ids fails binding, with the quoted field name as the description.
 * unbind clears the same ten fields. bind must run before anything reads these fields.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

import org.angmarch.views.NiceSpinner;

public class CreateAddressDialogFragment$$ViewBinder<T extends CreateAddressDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rootView is stored as a plain View with no cast. Every later lookup reuses the local view
    // variable and then casts it.
    view = finder.findRequiredView(source, R.id.create_address_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.create_address_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.create_address_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.create_address_et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.create_address_et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.create_address_et_contact_telephone, "field 'etContactTelephone'");
    target.etContactTelephone = finder.castView(view, R.id.create_address_et_contact_telephone, "field 'etContactTelephone'");
    view = finder.findRequiredView(source, R.id.create_address_spn_province, "field 'spnProvince'");
    target.spnProvince = finder.castView(view, R.id.create_address_spn_province, "field 'spnProvince'");
    view = finder.findRequiredView(source, R.id.create_address_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.create_address_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.create_address_et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.create_address_et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.create_address_et_zipCode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.create_address_et_zipCode, "field 'etZipCode'");
    // The description names both the field and the method because this one view backs the btnSend
    // field and the send click binding.
    view = finder.findRequiredView(source, R.id.create_address_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.create_address_btn_send, "field 'btnSend'");
    // The listener is set on the found view itself. DebouncingOnClickListener drops repeat clicks
    // that arrive before the first has been handled, which keeps a fast double tap from sending
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_address_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.create_address_btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  /**
   * Sets each field bound above back to null, so the target holds no view reference once its
   * layout is gone.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.etAddress = null;
    target.etContactName = null;
    target.etContactTelephone = null;
    target.spnProvince = null;
    target.etCity = null;
    target.etCountry = null;
    target.etZipCode = null;
    target.btnSend = null;
    target.btnCancel = null;
  }
}
