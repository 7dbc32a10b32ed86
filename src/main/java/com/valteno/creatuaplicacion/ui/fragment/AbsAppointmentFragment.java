/*
 * Base fragment for an appointment form with date and time labels, contact labels, inputs for
 * name, email, phone and message, social buttons, a send button with progress, and switches for
 * terms and consent. Taps on the date and time labels go to a ReservationsPresenter, which
 * onCreateView builds together with its contact-form sender, user repository and app-id source.
 * showDatePicker and showTimePicker open the platform pickers and hand the chosen values back to
 * that presenter. Subclasses supply the root view for error snackbars and decide what happens when
 * either switch changes. onDestroy cancels any picker or alert still held.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.SendContactFormApiImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.ReservationsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * The three abstract methods are package-private, so a subclass must live in this package to
 * implement them.
 */
public abstract class AbsAppointmentFragment extends BaseFragment {

    @Bind(R.id.appointment_tv_date) TextView tvDate;
    @Bind(R.id.appointment_tv_time) TextView tvTime;
    @Bind(R.id.appointment_tv_email) TextView tvEmail;
    @Bind(R.id.appointment_tv_phone_number) TextView tvPhoneNumber;
    @Bind(R.id.appointment_tv_whatsapp) TextView tvWhatsApp;
    @Bind(R.id.appointment_btn_send) ProgressButtonView btnSend;
    @Bind(R.id.appointment_et_name) EditText etName;
    @Bind(R.id.appointment_et_email) EditText etEmail;
    @Bind(R.id.appointment_et_phone) EditText etTelephone;
    @Bind(R.id.appointment_et_message) EditText etMessage;
    @Bind(R.id.appointment_tv_title) TextView tvTitle;
    @Bind(R.id.appointment_ibtn_instagram) ImageButton ibtnInstagram;
    @Bind(R.id.appointment_ibtn_facebook) ImageButton ibtnFacebook;
    @Bind(R.id.appointment_ibtn_google) ImageButton ibtnGooglePlus;
    @Bind(R.id.appointment_ibtn_youtube) ImageButton ibtnYoutube;
    @Bind(R.id.appointment_ibtn_twitter) ImageButton ibtnTwitter;

    @Bind(R.id.appointment_sw_terms) SwitchCompat swTerms;
    @Bind(R.id.appointment_sw_consent) SwitchCompat swConsent;

    @Bind(R.id.appointment_rootView) View rootView;

    /**
     * Created in onCreateView and null before it, so the click handlers and pickers depend on the
     * view having been created first.
     */
    ShowError showError;
    ReservationsPresenter presenter;
    SendContactForm sendContactForm;
    UserRepository userRepository;

    //Dialogs
    DatePickerDialog datePickerDialog;
    /**
     * Each holds the latest picker of its kind so onDestroy can cancel it; each stays null until
     * its show method runs.
     */
    TimePickerDialog timePickerDialog;
    AlertDialog dialog;


    @OnClick(R.id.appointment_tv_date)
    public void onDateClicked(View view) {
        presenter.onDateClicked();
    }

    @OnClick(R.id.appointment_tv_time)
    public void onTimeClicked(View view) {
        presenter.onTimeClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The sender and the repository must exist before the presenter, whose constructor
        // receives them.
        sendContactForm = new SendContactFormApiImpl();
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // getRootView is called during onCreateView, so subclasses must be able to return a view
        // at this point.
        showError = new ShowErrorRedSnackbarImpl(getRootView());

        // The presenter gets getContext, while the app-id store gets the activity.
        presenter = new ReservationsPresenter(getContext(), sendContactForm, userRepository, new GetAppIdSharedPrefImpl(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached in onViewCreated, which runs after onCreateView, so the bound
        // switches must be set by then; each change passes only the new checked state to the
        // subclass.
        swTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleTermsCheckedStateChange(isChecked);
            }
        });

        swConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleConsentCheckedStateChange(isChecked);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover pickers that were never opened, and clearing the fields drops the
        // references.
        if(datePickerDialog!=null) {
            datePickerDialog.cancel();
            datePickerDialog = null;
        }
        if(timePickerDialog!=null) {
            timePickerDialog.cancel();
            timePickerDialog = null;
        }
        if(dialog!=null) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * mm follows DatePickerDialog's zero-based months, so 0 means January and 11 means December;
     * onDateSet returns the month in the same form.
     */
    public void showDatePicker(int yyyy, int mm, int dd) {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yyyy, int mm, int dd) {
                // These parameters shadow the method's own, so the user's pick, not the initial
                // values, reaches the presenter.
                presenter.onDateSelected(yyyy, mm, dd);

            }
        };

        // Each call builds a fresh dialog and overwrites the field, so onDestroy cancels only the
        // latest one.
        datePickerDialog = new DatePickerDialog(getContext(), dateListener, yyyy, mm, dd);
        datePickerDialog.setTitle(getString(R.string.date));
        datePickerDialog.setMessage(getString(R.string.select_date));
        datePickerDialog.show();
    }

    public void showTimePicker(int hourOfDay, int minutes) {
        TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                presenter.onTimeSelected(hourOfDay, minute);
            }
        };

        // true selects the 24-hour display, so hourOfDay runs from 0 to 23, e.g. 15 for three in
        // the afternoon.
        timePickerDialog = new TimePickerDialog(getContext(), timeListener, hourOfDay,
                minutes, true);
        timePickerDialog.setTitle(getString(R.string.time));
        timePickerDialog.setMessage(getString(R.string.select_time));

        timePickerDialog.show();
    }

    /**
     * Supplies the anchor view for ShowErrorRedSnackbarImpl.
     */
    abstract View getRootView();

    /**
     * Called on each change of the terms switch with its new checked state.
     */
    abstract void handleTermsCheckedStateChange(boolean isChecked);

    /**
     * Called on each change of the consent switch with its new checked state.
     */
    abstract void handleConsentCheckedStateChange(boolean isChecked);

}
