/*
 * Runs a booking and contact form screen. On initialize it asks the user repository for design and
 * company data, applies them to the view from listener callbacks, and fills name, email and
 * telephone when a user is logged in. The presenter holds the form state that the pickers and
 * checkboxes change and that onSendClicked reads: the chosen moment in epoch millis, the consent
 * and terms flags, and the section id. A send is validated first, then posted by its numeric type
 * as a reservation, an appointment or a plain contact form. The company data cached from the
 * callback feeds the phone, WhatsApp and social-network dialogs and navigation.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReservationsPresenter extends Presenter<ReservationsPresenter.MVPView, ReservationsPresenter.Navigator> {

    /**
     * Both start as empty objects, so the click handlers below never dereference a null field
     * before the repository callbacks replace them.
     */
    Design design = new Design();
    Company company = new Company();

    /**
     * Chosen date and time as epoch millis; 0 means no date has been picked yet. The date and time
     * selections both edit this single value.
     */
    long date = 0;
    /**
     * Starts true, so the terms check in getErrors passes unless onTermsOfUseChecked clears it.
     * Commercial consent starts false and is only sent, never validated.
     */
    boolean termsAccepted = true;
    boolean consentGivenByTheUser = false;
    /**
     * Read inside the company callback to choose between booking and reservation contact details.
     * It defaults to reservations.
     */
    long sectionId = Section.RESERVATIONS;

    Context context;
    SendContactForm sendContactForm;
    UserRepository userRepository;
    GetAppId getAppId;

    /**
     * The view and navigator used throughout come from the Presenter base class, not from this
     * constructor.
     */
    public ReservationsPresenter(Context context,
                                 SendContactForm sendContactForm,
                                 UserRepository userRepository,
                                 GetAppId getAppId) {
        this.context = context;
        this.sendContactForm = sendContactForm;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        // The two requests report through listeners, while the prefill reads the repository
        // directly and does not wait for either of them.
        requestDesign();
        requestCompanyInfo();
        fillFormFieldsIfUserIsLogged();
    }

    /**
     * The value is used only when the company callback runs, so it must be set before then to
     * affect the email and telephone shown. A later call does not redraw them.
     */
    public void onSectionIdReceived(long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * When no user is logged in the fields are left as they are.
     */
    private void fillFormFieldsIfUserIsLogged() {
        if (userRepository.isUserLogged()) {
            User user = userRepository.getLoggedUser();
            view.fillNameField(user.getName());
            view.fillEmailField(user.getEmail());
            view.fillTelephoneField(user.getTelephone());
        }
    }

    /**
     * Each design attribute is applied only when present, so the view keeps its own defaults for
     * the rest. The header colour is reused to tint the loading progress bar.
     */
    private void requestDesign() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                ReservationsPresenter.this.design = design;

                if (design.hasButtonTextColor()) {
                    view.setButtonsTextColor(design.getButtonTextColor());
                }

                if (design.hasButtonBackgroundColor()) {
                    view.tintButtonsBackground(design.getButtonsBackgroundColor());
                }

                if (design.hasHeaderColor()) {
                    view.tintLoadingProgressBar(design.getHeaderColor());
                }

                if (design.hasButtonsFontName()) {
                    view.setButtonsFont(design.getButtonsFontName());
                }

                if (design.hasHeaderFontName()) {
                    view.setTitleFont(design.getHeaderFontName());
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    protected void requestCompanyInfo() {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                // Cached for the click and accept handlers further down.
                ReservationsPresenter.this.company = company;

                // Social buttons are only ever hidden here when their URL is missing; nothing in
                // this callback shows them.
                if (!company.hasInstagramUrl()) {
                    view.hideInstagramButton();
                }

                if (!company.hasFacebookUrl()) {
                    view.hideFacebookButton();
                }

                if (!company.hasYouTubeUrl()) {
                    view.hideYouTubeButton();
                }

                if (!company.hasTwitterUrl()) {
                    view.hideTwitterButton();
                }

                if (!company.hasGooglePlusUrl()) {
                    view.hideGooglePlusButton();
                }

                if (company.hasEmail()) {
                    // Example: with sectionId equal to Section.APPOINTMENT the booking email is
                    // shown; any other id, including the default RESERVATIONS, shows the
                    // reservations email. hasEmail gates both choices.
                    String emailToShow = sectionId == Section.APPOINTMENT ? company.getEmailForBookings() : company.getEmailForReservations();
                    view.showCompanyEmail(emailToShow);
                } else {
                    view.hideCompanyEmail();
                }

                if (company.hasTelephoneNumber()) {
                    // Same section rule as the email: APPOINTMENT picks the booking telephone,
                    // every other id picks the reservations one.
                    String telephoneToShow = sectionId == Section.APPOINTMENT ? company.getTelephoneForBookings() : company.getTelephoneForReservations();
                    view.showCompanyTelephoneNumber(telephoneToShow);
                } else {
                    view.hideTelephoneNumber();
                }

                // The second telephone does not depend on the section.
                if (company.hasTelephone2()) {
                    view.showCompanyTelephoneNumber2(company.getTelephone2());
                } else {
                    view.hideTelephone2();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Lifecycle hooks hold no work; all setup happens in initialize.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The picker opens on the stored date once one is set, else on today. Calendar.MONTH is
     * zero-based and is passed to showDatePicker unchanged.
     */
    public void onDateClicked() {
        Calendar c = Calendar.getInstance();

        if (date > 0) {
            c.setTimeInMillis(date);
        } else {
            c.setTimeInMillis(System.currentTimeMillis());
        }

        int yyyy = c.get(Calendar.YEAR);
        int dd = c.get(Calendar.DAY_OF_MONTH);
        int mm = c.get(Calendar.MONTH);

        view.showDatePicker(yyyy, mm, dd);
    }

    public void onTimeClicked() {
        // Reads the stored millis with no check for 0, so the picker starts from whatever hour and
        // minute that value holds in the default time zone.
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(date);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);

        view.showTimePicker(hourOfDay, minutes);
    }

    /**
     * mm arrives zero-based, the same as what showDatePicker was given, so the display adds one:
     * mm 0 is shown as month 1.
     */
    public void onDateSelected(int yyyy, int mm, int dd) {
        view.showDateSelected(yyyy, mm + 1, dd);

        Calendar c = Calendar.getInstance();
        // Seeding from the stored value keeps the hour and minute already chosen; only day, month
        // and year are replaced.
        c.setTimeInMillis(date);

        c.set(Calendar.DAY_OF_MONTH, dd);
        c.set(Calendar.MONTH, mm);
        c.set(Calendar.YEAR, yyyy);

        date = c.getTimeInMillis();
    }

    public void onTimeSelected(int hourOfDay, int minute) {
        // Zero-padded to two digits each: hour 9 and minute 5 show as "09:05".
        view.showSelectedTime(String.format("%02d:%02d", hourOfDay, minute));

        Calendar c = Calendar.getInstance();
        // Keeps the stored day as well as its seconds and milliseconds; only hour and minute
        // change.
        c.setTimeInMillis(date);

        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);

        date = c.getTimeInMillis();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onSendClicked(String name, String email, String telephone, String message, int type) {
        // The form combines the typed fields with presenter state. Its app id is
        // CT.DEFAULT_APP_ID, while the reservation and appointment paths use getAppId.getAppId().
        ContactForm form = new ContactForm();
        form.setAppId(CT.DEFAULT_APP_ID);
        form.setName(name);
        form.setEmail(email);
        form.setTelephone(telephone);
        form.setMessage(message);
        form.setDate(date);
        form.setType(type);
        form.setConsent(consentGivenByTheUser);
        form.setTermsAccepted(termsAccepted);

        // The date is not part of validation, so a form still holding date 0 passes.
        boolean valid = validateFields(form);

        if (valid) {
            view.showLoading();

            // Type 1 posts a reservation, type 2 an appointment, and any other value sends the
            // generic contact form. Every path hides the loading state before showing success or
            // the error message.
            switch (form.getType()) {
                case 1:
                    // getLoggedUser never gives null, so a guest is sent as a null author, which
                    // createReservation accepts.
                    userRepository.insertReservation(createReservation(name, email, telephone, message, date, userRepository.isUserLogged() ? userRepository.getLoggedUser() : null, getAppId.getAppId(), consentGivenByTheUser), new InsertReservation.Listener() {
                        @Override
                        public void onSuccess(Reservation reservation) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }

                        @Override
                        public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
                case 2:
                    // Same guest handling as the reservation path: a logged-out user is sent as a
                    // null author.
                    userRepository.insertAppointment(createAppointment(name, email, telephone, message, date, userRepository.isUserLogged() ? userRepository.getLoggedUser() : null, getAppId.getAppId(), consentGivenByTheUser), new InsertAppointment.Listener() {
                        @Override
                        public void onSuccess(Appointment appointment) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }

                        @Override
                        public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
                default:
                    // Only this path sends the ContactForm object itself, with its type, terms
                    // flag and default app id. The listener's parameter named user is that
                    // ContactForm.
                    sendContactForm.sendContactForm(form, new SendContactForm.Listener() {
                        @Override
                        public void onSuccess(ContactForm user) {
                            view.hideLoading();
                            view.showContactSuccesfulDialog();
                        }

                        @Override
                        public void onError(Exception exception) {
                            view.hideLoading();
                            view.showError(exception.getMessage());
                        }
                    });
                    break;
            }
        } else {
            markErrors(form);
        }
    }

    /**
     * Copies the form fields into a new Reservation. When an author exists, appId is written onto
     * the User instance passed in, which changes that object itself rather than a copy.
     */
    private Reservation createReservation(String name, String email, String telephone, String message, long date, User author, long appId, boolean commercialConsent) {
        Reservation reservation = new Reservation();
        reservation.setName(name);
        reservation.setEmail(email);
        reservation.setTelephone(telephone);
        reservation.setText(message);
        reservation.setDate(date);

        if (author != null) {
            author.setAppId(appId);
        }

        reservation.setUser(author);
        reservation.setCommercialConsentGivenByUser(commercialConsent);

        return reservation;
    }

    /**
     * Builds an Appointment the same way createReservation builds a Reservation, including
     * stamping appId on a non-null author.
     */
    private Appointment createAppointment(String name, String email, String telephone, String message, long date, User author, long appId, boolean commercialConsent) {
        Appointment appointment = new Appointment();
        appointment.setName(name);
        appointment.setEmail(email);
        appointment.setTelephone(telephone);
        appointment.setText(message);
        appointment.setDate(date);

        if (author != null) {
            author.setAppId(appId);
        }

        appointment.setUser(author);
        appointment.setCommercialConsentGivenByUser(commercialConsent);

        return appointment;
    }

    /**
     * A form is valid exactly when getErrors finds no messages.
     */
    private boolean validateFields(ContactForm form) {
        return getErrors(form).isEmpty();
    }

    /**
     * Recomputes the errors and shows them as one message, one per line. Example: a missing name
     * and a missing email give two lines in that order.
     */
    private void markErrors(ContactForm form) {
        List<String> errors = getErrors(form);
        String msg = StringUtil.join("\n", errors);
        view.showError(msg);
    }

    /**
     * Checks run in a fixed order (name, email, telephone, message, terms), and each adds a
     * localized string from resources through the context.
     */
    private List<String> getErrors(ContactForm form) {
        List<String> list = new ArrayList<>();

        if (!form.hasName()) {
            list.add(context.getString(R.string.form_name_empty));
        }
        if (!form.hasEmail()) {
            list.add(context.getString(R.string.form_email_empty));
        }
        if (!form.hasTelephone()) {
            list.add(context.getString(R.string.form_telephone_empty));
        }
        if (!form.hasMessage()) {
            list.add(context.getString(R.string.form_message_empty));
        }
        if (!form.hasTermsAccepted()) {
            list.add(context.getString(R.string.accept_terms_error));
        }

        return list;
    }

    /**
     * Dials company.getTelephone(), not the section-specific number shown by requestCompanyInfo.
     * Before the company callback runs it reads the empty Company.
     */
    public void onPhoneNumberClicked() {
        navigator.navigateToDial(company.getTelephone());
    }

    /**
     * WhatsApp uses the second telephone, the same number shown by showCompanyTelephoneNumber2.
     */
    public void onWhatsappClicked() {
        view.showWhatsAppDialog(company.getTelephone2());
    }

    public void onEmailClicked() {
        view.showEmailDialog();
    }

    /**
     * The Accepted handlers run after the matching confirmation dialog and open the URL from the
     * cached company.
     */
    public void onFacebookAccepted() {
        navigator.navigateToFacebookUrl(company.getFacebookUrl());
    }

    public void onTwitterAccepted() {
        navigator.navigateToTwitterUrl(company.getTwitterUrl());
    }

    /**
     * After a successful send, leaves through the parent screen back to home.
     */
    public void onSuccessDialogAccepted() {
        navigator.navigateToHomeScreenThroughParent();
    }

    public void onInstagramAccepted() {
        navigator.navigateToInstagramUrl(company.getInstagramUrl());
    }

    public void onYoutubeAccepted() {
        navigator.navigateToYoutubeUrl(company.getYouTubeUrl());
    }

    public void onGoogleAccepted() {
        navigator.navigateToGooglePlusUrl(company.getGooglePlusUrl());
    }

    /**
     * The Clicked handlers only open a confirmation dialog titled with the company name;
     * navigation waits for the matching Accepted call.
     */
    public void onFacebookClicked() {
        view.showFacebookDialog(company.getName());
    }

    public void onTwitterClicked() {
        view.showTwitterDialog(company.getName());
    }

    public void onGoogleClicked() {
        view.showGoogleDialog(company.getName());
    }

    public void onInstagramClicked() {
        view.showInstagramDialog(company.getName());
    }

    public void onYoutubeClicked() {
        view.showYoutubeDialog(company.getName());
    }

    /**
     * Stored only; the flag is read at the next onSendClicked.
     */
    public void onConsentChecked(boolean isChecked) {
        consentGivenByTheUser = isChecked;
    }

    /**
     * Clearing this flag makes the next send fail validation with the terms error.
     */
    public void onTermsOfUseChecked(boolean isChecked) {
        termsAccepted = isChecked;
    }


    /**
     * Operations the presenter calls on the screen to show, hide, tint and fill its widgets and
     * dialogs.
     */
    public interface MVPView extends AbsMVPView {

        void showLoading();

        void hideLoading();

        void showError(String message);

        public void showCompanyEmail(String email);

        public void hideCompanyEmail();

        public void hideTelephoneNumber();

        public void hideTelephone2();

        void showDatePicker(int year, int month, int dayOfMonth);

        void showDateSelected(int year, int month, int dayOfMonth);

        void showTimePicker(int hourOfDay, int minutes);

        void showSelectedTime(String timeString);

        void showContactSuccesfulDialog();

        void tintButtonsBackground(String color);

        void setButtonsTextColor(String color);

        void hideSoftKeyboard();

        void tintLoadingProgressBar(String color);

        void fillNameField(String fullName);

        void fillEmailField(String email);

        void fillTelephoneField(String phone);

        public void showCompanyTelephoneNumber(String telephoneNumber);

        public void showCompanyTelephoneNumber2(String telephoneNumber);

        void setButtonsFont(String buttonsFontName);

        void setTitleFont(String titleFontName);

        void showNoInternetMessage();

        void showEmailDialog();

        void showWhatsAppDialog(String telephone2);

        void showFacebookDialog(String companyName);

        void showTwitterDialog(String companyName);

        void showInstagramDialog(String companyName);

        void showYoutubeDialog(String companyName);

        void showGoogleDialog(String companyName);

        void hideFacebookButton();

        void hideYouTubeButton();

        void hideGooglePlusButton();

        void hideInstagramButton();

        void hideTwitterButton();
    }

    /**
     * Exits from the screen: the external social URLs, the phone dialer, and home through the
     * parent.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToInstagramUrl(String url);

        void navigateToFacebookUrl(String url);

        void navigateToYoutubeUrl(String url);

        void navigateToTwitterUrl(String url);

        void navigateToGooglePlusUrl(String url);

        void navigateToHomeScreenThroughParent();

        void navigateToDial(String phone);
    }
}
