/*
 * Reservation form screen that acts as both the view and the navigator for a
 * ReservationsPresenter. onCreateView registers the fragment with the presenter, passes the
 * RESERVATIONS section and then initializes the presenter. After that, the fragment forwards each
 * click and checkbox change to the presenter. The presenter calls back to fill the form, style the
 * send button, show or hide contact details and social icons, and open dialogs, the dialer, a
 * browser, WhatsApp or an email chooser. A successful reservation ends in
 * callbacks.onReservationSuccess, which reaches the host activity only if it implements Callbacks.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.dialog.CompanySocialDialog;
import com.valteno.creatuaplicacion.ui.presenter.ReservationsPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class ReservationsFragment extends AbsAppointmentFragment
        implements ReservationsPresenter.MVPView, ReservationsPresenter.Navigator {

    /**
     * Holds the social dialog shown last; each show*Dialog call replaces it with a new instance.
     */
    private CompanySocialDialog companySocialDialog;
    /**
     * Starts as a no-op, so navigateToHomeScreenThroughParent does nothing when the host activity
     * does not implement Callbacks.
     */
    Callbacks callbacks = new EmptyCallbacks();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements Callbacks takes the success navigation.
        if (context instanceof Callbacks) callbacks = (Callbacks) context;
    }

    public interface Callbacks {
        void onReservationSuccess();
    }

    private class EmptyCallbacks implements Callbacks {
        @Override
        public void onReservationSuccess() {

        }
    }
    /**
     * Shared by all five social dialogs; each confirmation is passed to the presenter method for
     * that network.
     */
    private CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
        @Override
        public void onFacebookAccepted() {
            presenter.onFacebookAccepted();
        }

        @Override
        public void onTwitterAccepted() {
            presenter.onTwitterAccepted();
        }

        @Override
        public void onInstagramAccepted() {
            presenter.onInstagramAccepted();
        }

        @Override
        public void onGoogleAccepted() {
            presenter.onGoogleAccepted();
        }

        @Override
        public void onYoutubeAccepted() {
            presenter.onYoutubeAccepted();
        }
    };

    @OnClick(R.id.appointment_btn_send)
    public void onClickSend(View v) {
        // Every field is trimmed first, so "  name  " arrives as "name" and a field holding only
        // spaces arrives empty; the last argument is always the constant 1.
        presenter.onSendClicked(etName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(),
                etMessage.getText().toString().trim(),
                1);
    }

    @OnClick(R.id.appointment_rootView)
    public void onClickRootView(View v) {
        presenter.onRootViewClicked();
    }

    @OnClick(R.id.appointment_tv_phone_number)
    public void onPhoneNumberClicked(View view) {
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.appointment_tv_whatsapp)
    public void onWhatsappClicked(View view) {
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.appointment_tv_email)
    public void onEmailClicked(View view) {
        presenter.onEmailClicked();
    }

    @OnClick(R.id.appointment_ibtn_facebook)
    public void onFacebookClicked(View view) {
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.appointment_ibtn_twitter)
    public void onTwitterClicked(View view) {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.appointment_ibtn_google)
    public void onGoogleClicked(View view) {
        presenter.onGoogleClicked();
    }

    @OnClick(R.id.appointment_ibtn_instagram)
    public void onInstagramClicked(View view) {
        presenter.onInstagramClicked();
    }

    @OnClick(R.id.appointment_ibtn_youtube)
    public void onYoutubeClicked(View view) {
        presenter.onYoutubeClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent creates the view first. The presenter then gets its view and navigator, then
        // the section, and only then initialize, so any callback from initialize finds both
        // already set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.onSectionIdReceived(Section.RESERVATIONS);
        presenter.initialize();
        return view;
    }

    @Override
    View getRootView() {
        return rootView;
    }

    @Override
    public void showError(String error) {
        showError.showError(error);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showLoading() {
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showContactSuccesfulDialog() {
        // Stored in the shared dialog field. Only the OK button calls onSuccessDialogAccepted, so
        // closing the dialog any other way does not notify the presenter.
        dialog = new AlertDialog.Builder(getContext())
            .setTitle(R.string.contact_success_title)
            .setMessage(R.string.contact_success_msg)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.onSuccessDialogAccepted();
                }
            })
            .create();
        dialog.show();
    }

    @Override
    public void showWhatsAppDialog(String telephone2) {
        // Both the message and the OK action read the number from tvWhatsApp's current text, which
        // showCompanyTelephoneNumber2 fills; after hideTelephone2 that text is the not_available
        // string.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, tvWhatsApp.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), tvWhatsApp.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showEmailDialog() {
        // The address shown and passed to the email chooser is tvEmail's current text, as set by
        // showCompanyEmail or hideCompanyEmail.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }

    @Override
    public void showDateSelected(int yyyy, int mm, int dd) {
        // The parts are joined as dd/mm/yyyy with no zero padding or offset, so day 7 of month 3
        // shows "7/3/" followed by the year.
        String newDate = dd + "/" + mm + "/" + yyyy;
        tvDate.setText(getString(R.string.date_param, newDate));
    }

    @Override
    public void showSelectedTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void navigateToHomeScreenThroughParent() {
        callbacks.onReservationSuccess();
    }

    @Override
    public void navigateToDial(String telephone) {
        ActivityHelper.launchDialerIntent(getContext(),telephone);
    }

    @Override
    public void navigateToFacebookUrl(String facebookUrl) {
        // A null or empty URL is ignored, so nothing opens when the presenter has no link for that
        // network.
        if (facebookUrl != null && !facebookUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), facebookUrl);
        }
    }

    @Override
    public void navigateToTwitterUrl(String twitterUrl) {
        if (twitterUrl != null && !twitterUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), twitterUrl);
        }
    }

    @Override
    public void navigateToInstagramUrl(String instagramUrl) {
        if (instagramUrl != null && !instagramUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), instagramUrl);
        }
    }

    @Override
    public void navigateToYoutubeUrl(String youTubeUrl) {
        if (youTubeUrl != null && !youTubeUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), youTubeUrl);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String googlePlusUrl) {
        if (googlePlusUrl != null && !googlePlusUrl.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), googlePlusUrl);
        }
    }

    @Override
    public void showFacebookDialog(String companyName) {
        // Every social dialog is shown on the activity's FragmentManager, tagged with the dialog
        // class name, and answers through socialDialogListener.
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, companyName),
                CT.FACEBOOK, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, companyName),
                CT.TWITTER, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, companyName),
                CT.GOOGLE, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, companyName),
                CT.YOUTUBE, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String companyName) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, companyName),
                CT.INSTAGRAM, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void tintButtonsBackground(String rgb) {
        // Color.parseColor takes forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for an unknown string. The one parsed color is used for the
        // send button and the email, WhatsApp and phone drawables.
        int resolvedColor = Color.parseColor(rgb);
        btnSend.setBackgroundColor(resolvedColor);
        UIUtils.tintTextViewDrawable(tvEmail,resolvedColor);
        UIUtils.tintTextViewDrawable(tvWhatsApp,resolvedColor);
        UIUtils.tintTextViewDrawable(tvPhoneNumber,resolvedColor);
    }

    @Override
    public void setButtonsTextColor(String rgb) {
        btnSend.setTextColor(Color.parseColor(rgb));
    }

    @Override
    public void setButtonsFont(String buttonsFontName) {
        // A new FontFactory is built on each call, and the typeface is looked up by the given
        // name.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface  typeface = fontFactory.getTypeface(buttonsFontName);
        btnSend.setTypeface(typeface);
    }

    @Override
    public void setTitleFont(String fontName) {
        // Only a StyledTextView accepts a font name; any other title view keeps its current font.
        if(tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(fontName);
        }
    }

    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the hidden icon's space in the layout, unlike the GONE used for the
        // contact rows below.
        ibtnInstagram.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTwitterButton() {
        ibtnTwitter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFacebookButton() {
        ibtnFacebook.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideGooglePlusButton() {
        ibtnGooglePlus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideYouTubeButton() {
        ibtnYoutube.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCompanyTelephoneNumber(String telephoneForBookings) {
        tvPhoneNumber.setVisibility(View.VISIBLE);
        tvPhoneNumber.setText(telephoneForBookings);
    }

    @Override
    public void showCompanyEmail(String email) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(email);
    }

    @Override
    public void showCompanyTelephoneNumber2(String telephone2) {
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephone2);
    }
    @Override
    public void hideCompanyEmail() {
        // GONE removes the row's space, and the not_available text means showEmailDialog, which
        // reads tvEmail, shows it instead of an earlier address.
        tvEmail.setVisibility(View.GONE);
        tvEmail.setText(R.string.not_available);
    }

    @Override
    public void hideTelephoneNumber() {
        tvPhoneNumber.setVisibility(View.GONE);
        tvPhoneNumber.setText(R.string.not_available);
    }

    @Override
    public void hideTelephone2() {
        tvWhatsApp.setVisibility(View.GONE);
        tvWhatsApp.setText(R.string.not_available);
    }

    @Override
    public void fillEmailField(String email) {
        etEmail.setText(email);
    }

    @Override
    public void fillNameField(String name) {
        etName.setText(name);
    }

    @Override
    public void fillTelephoneField(String telephone) {
        etTelephone.setText(telephone);
    }

    @Override
    public void tintLoadingProgressBar(String button_background_color) {
        // With SRC_IN, the progress indicator keeps its shape and takes only the parsed color.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(button_background_color), PorterDuff.Mode.SRC_IN);
    }

    @Override
    void handleTermsCheckedStateChange(boolean isChecked) {
        // Checkbox state changes picked up by the parent are passed to the presenter unchanged.
        presenter.onTermsOfUseChecked(isChecked);
    }

    @Override
    void handleConsentCheckedStateChange(boolean isChecked) {
        presenter.onConsentChecked(isChecked);
    }
}
