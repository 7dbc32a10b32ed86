/*
 * Runs the appointment request screen as the passive view and navigator of a
 * ReservationsPresenter. onCreateView attaches itself to the presenter, sets the APPOINTMENT
 * section and then initializes it. From then on the presenter pushes display changes back through
 * the MVPView methods and requests screen changes through the Navigator methods. User input
 * travels the other way: clicks, checkbox changes and the social dialog's accept callbacks are
 * forwarded to the presenter. On success the fragment hands navigation to the host activity
 * through Callbacks.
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

/**
 * The presenter, the form fields and the dialog and showError helpers used below are inherited
 * from AbsAppointmentFragment, which also calls the two handle*CheckedStateChange hooks.
 */
public class AppointmentFragment extends AbsAppointmentFragment implements ReservationsPresenter.MVPView, ReservationsPresenter.Navigator {

    /**
     * Holds the most recently shown social dialog. Each show*Dialog call replaces it with a new
     * instance.
     */
    private CompanySocialDialog companySocialDialog;

    /**
     * Starts as a no-op so navigateToHomeScreenThroughParent never dereferences null. onAttach
     * replaces it with the host activity when that implements Callbacks.
     */
    Callbacks callbacks = new EmptyCallbacks();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements Callbacks takes the success navigation.
        if (context instanceof Callbacks) callbacks = (Callbacks) context;
    }

    /**
     * Relays the social dialog's confirmations to the presenter without acting on them itself, so
     * the presenter decides whether to call the matching navigateTo*Url method.
     */
    CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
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

    /**
     * Each field is trimmed before it is sent, so an entry of only spaces reaches the presenter as
     * an empty string. The final argument is the literal 2, passed through unchanged.
     */
    @OnClick(R.id.appointment_btn_send)
    public void onClickSend(View v) {
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(), etMessage.getText().toString().trim(), 2);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates and binds the views first, so they exist when the presenter starts
        // calling back into them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // View, navigator and section id are set before initialize, so any callbacks made during
        // initialize find them already assigned.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.onSectionIdReceived(Section.APPOINTMENT);
        presenter.initialize();

        return view;
    }

    @Override
    View getRootView() {
        return rootView;
    }

    @Override
    public void showSelectedTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showDateSelected(int yyyy, int mm, int dd) {
        // The date is formatted day/month/year with plain concatenation, so single-digit parts are
        // not zero-padded; for example, day 5 and month 3 start the text as "5/3/".
        String newDate = dd + "/" + mm + "/" + yyyy;
        tvDate.setText(getString(R.string.date_param, newDate));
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
        // The dialog is stored in the inherited dialog field. Pressing OK only notifies the
        // presenter, which chooses what follows.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.contact_success_title)
                .setMessage(R.string.contact_success_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSuccessDialogAccepted();
                    }
                })
                .create();

        dialog.show();
    }

    /**
     * number is final because the anonymous click listener captures it to open WhatsApp with the
     * same value shown in the message.
     */
    @Override
    public void showWhatsAppDialog(final String number) {
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, number))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), number);
                    }
                })
                .create();

        dialog.show();
    }

    @Override
    public void showEmailDialog() {
        // The address is read from tvEmail both when the message is built and again when OK is
        // pressed, so both use the text currently shown in that view.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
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
    public void navigateToHomeScreenThroughParent() {
        callbacks.onAppointmentSuccess();
    }

    @Override
    public void navigateToDial(String telephone) {
        ActivityHelper.launchDialerIntent(getContext(), telephone);
    }

    @Override
    public void navigateToFacebookUrl(String facebookUrl) {
        // A null or empty URL makes this a silent no-op, and the other navigateTo*Url methods
        // below follow the same rule.
        if (!(facebookUrl == null || facebookUrl.isEmpty())) {
            ActivityHelper.launchBrowserToUrl(getContext(), facebookUrl);
        }
    }

    @Override
    public void navigateToTwitterUrl(String twitterUrl) {
        if (!(twitterUrl == null || twitterUrl.isEmpty())) {
            ActivityHelper.launchBrowserToUrl(getContext(), twitterUrl);
        }
    }

    @Override
    public void navigateToInstagramUrl(String instagramUrl) {
        if (!(instagramUrl == null || instagramUrl.isEmpty())) {
            ActivityHelper.launchBrowserToUrl(getContext(), instagramUrl);
        }
    }

    @Override
    public void navigateToYoutubeUrl(String youTubeUrl) {
        if (!(youTubeUrl == null || youTubeUrl.isEmpty())) {
            ActivityHelper.launchBrowserToUrl(getContext(), youTubeUrl);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String googlePlusUrl) {
        if (!(googlePlusUrl == null || googlePlusUrl.isEmpty())) {
            ActivityHelper.launchBrowserToUrl(getContext(), googlePlusUrl);
        }
    }

    @Override
    public void showFacebookDialog(String companyName) {
        // The dialog gets a title, a message that includes the company name, a CT network constant
        // and the shared listener. It is shown through the activity's platform FragmentManager,
        // tagged with the dialog's class name.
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


    /**
     * Hook called by the parent when the terms checkbox toggles, and it forwards the new state
     * unchanged.
     */
    @Override
    void handleTermsCheckedStateChange(boolean isChecked) {
        presenter.onTermsOfUseChecked(isChecked);
    }

    @Override
    void handleConsentCheckedStateChange(boolean isChecked) {
        presenter.onConsentChecked(isChecked);
    }

    @Override
    public void tintButtonsBackground(String hexColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse. The one parsed value is reused for
        // the send button and all three contact drawables.
        int resolvedColor = Color.parseColor(hexColor);
        btnSend.setBackgroundColor(resolvedColor);
        UIUtils.tintTextViewDrawable(tvEmail, resolvedColor);
        UIUtils.tintTextViewDrawable(tvWhatsApp, resolvedColor);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, resolvedColor);
    }

    @Override
    public void setButtonsTextColor(String hexColor) {
        btnSend.setTextColor(Color.parseColor(hexColor));
    }

    @Override
    public void setButtonsFont(String selectedFont) {
        // A new FontFactory is built on every call, and the typeface it returns for the given font
        // name goes to the send button only.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface typeface = fontFactory.getTypeface(selectedFont);
        btnSend.setTypeface(typeface);
    }

    @Override
    public void setTitleFont(String selectedFont) {
        // Only a StyledTextView title can take a named font, and any other TextView is left
        // unchanged.
        if (tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(selectedFont);
        }
    }


    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the button's space in the layout, so the remaining social buttons do not
        // shift position.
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
        // The second telephone number is displayed in the WhatsApp view, which
        // showWhatsAppDialog's number is expected to match.
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephone2);
    }

    @Override
    public void hideCompanyEmail() {
        // Unlike the social buttons, GONE collapses the row's space. The placeholder text is set
        // even though the view is hidden.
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
    public void fillEmailField(String userEmail) {
        etEmail.setText(userEmail);
    }

    @Override
    public void fillNameField(String userName) {
        etName.setText(userName);
    }

    @Override
    public void fillTelephoneField(String userTelephone) {
        etTelephone.setText(userTelephone);
    }

    @Override
    public void tintLoadingProgressBar(String hexColor) {
        // SRC_IN replaces the spinner's color while keeping its shape and alpha.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.SRC_IN);
    }


    /**
     * Implemented by a host activity that wants to react when an appointment is sent successfully.
     */
    public interface Callbacks {
        void onAppointmentSuccess();
    }

    /**
     * No-op default used when the host activity does not implement Callbacks.
     */
    private class EmptyCallbacks implements Callbacks {
        @Override public void onAppointmentSuccess() {}
    }
}
