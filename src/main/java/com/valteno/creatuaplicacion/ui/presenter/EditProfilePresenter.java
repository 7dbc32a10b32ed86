/*
 * Drives the profile editing screen. On initialize it sets the toolbar title and icon tint, then
 * asks the user repository for the app design. The design is used to tint the toolbar and buttons,
 * to load custom form fields when there are any, and then to fill the standard fields from the
 * logged user. Custom field edits from the view go into a name-to-value map and are also pushed to
 * the repository as they happen. On save, the form must have a name and an email; a valid user is
 * completed with identity data and every recorded custom value, then sent to the repository while
 * the view shows loading.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditProfilePresenter
        extends Presenter<EditProfilePresenter.MVPView, EditProfilePresenter.Navigator> {

    // dependencies
    UserRepository userRepository;
    /**
     * Source of every localized string this presenter shows, such as the title, error messages and
     * the success message.
     */
    ResLocator resLocator;
    GetAppId getAppId;

    // state
    Map<String, String> customFieldValues = new HashMap<>();

    public EditProfilePresenter(ResLocator resLocator, UserRepository userRepository,
                                GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    /**
     * The custom field adders receive key, label and current value. The presenter calls only these
     * methods on the view field it inherits from Presenter.
     */
    public interface MVPView extends AbsMVPView {
        void showLoading();

        void hideLoading();

        void showSuccess(String successMsg);

        void showError(String errorMsg);

        void tintToolbar(String headerColor);

        void tintToolbarIcon(String color);

        void showToolbarTitle(String title);

        void fillNameField(String name);

        void fillSurnameField(String surname);

        void fillEmailField(String email);

        void fillAddressField(String address);

        void fillZipCodeField(String zipCode);

        void fillCityField(String city);

        void fillProvinceField(String province);

        /**
         * Key and label both receive the same field name from requestCustomFormFields.
         */
        void addTextCustomField(String key, String label, String value);

        void addNumericCustomField(String key, String label, String value);

        void addCheckBoxCustomField(String key, String label, String value);

        /**
         * Called at most once per custom field load, after the loop, and only when at least one
         * field of a handled type was added.
         */
        void removeDefaultFields();

        void tintButtons(String buttonBackgroundColor);

        void hideSoftKeyboard();
    }

    public interface Navigator extends AbsNavigator {
    }

    @Override
    public void initialize() {
        // Title and icon tint are set before the design request, so they appear even if that
        // request fails.
        view.showToolbarTitle(resLocator.getString(R.string.edit_data));
        view.tintToolbarIcon(CT.WHITE);

        // The rest of setup runs inside this callback. On an error or with no connection, only a
        // message is shown and the user's data is never put into the form.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }

                if (design.hasButtonBackgroundColor()) {
                    view.tintButtons(design.getButtonsBackgroundColor());
                }

                // The custom field request is asynchronous, so its fields may arrive after
                // renderUserData below has already filled the standard fields.
                if (design.hasCustomFormFields()) {
                    requestCustomFormFields();
                }

                // render form data
                renderUserData(userRepository.getLoggedUser());
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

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
     * Adds one input per custom field, chosen by its type; a type other than TEXT, NUMBER or
     * CHECKBOX adds nothing. The trailing true is passed to the repository unchanged. For example,
     * one TEXT and one CHECKBOX field add two inputs and then hide the default fields.
     */
    private void requestCustomFormFields() {
        userRepository.getCustomFields(new GetCustomFields.Listener() {
            @Override
            public void onSuccess(List<CustomField> customFields) {
                boolean fieldAdded = false;
                for (CustomField customField : customFields) {
                    switch (customField.getType()) {
                        case TEXT:
                            view.addTextCustomField(customField.getName(), customField.getName(), customField.getValue());
                            fieldAdded = true;
                            break;
                        case NUMBER:
                            view.addNumericCustomField(customField.getName(), customField.getName(), customField.getValue());
                            fieldAdded = true;
                            break;
                        case CHECKBOX:
                            view.addCheckBoxCustomField(customField.getName(), customField.getName(), customField.getValue());
                            fieldAdded = true;
                            break;
                    }
                }

                // fieldAdded stays false for an empty list, or for one holding only unhandled
                // types, so the default fields stay visible in those cases.
                if (fieldAdded) {
                    view.removeDefaultFields();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        }, true);
    }

    /**
     * Copies the seven standard profile values of the given user into their matching form fields.
     */
    private void renderUserData(User user) {
        view.fillNameField(user.getName());
        view.fillSurnameField(user.getSurname());
        view.fillEmailField(user.getEmail());
        view.fillAddressField(user.getAddress());
        view.fillZipCodeField(user.getZipCode());
        view.fillCityField(user.getCity());
        view.fillProvinceField(user.getProvince());
    }

    public void onSaveButtonClicked(User user) {
        // Validation requires only a name and an email; see getErrors.
        boolean formIsValid = validateFields(user);

        if (formIsValid) {
            User loggedUser = userRepository.getLoggedUser();

            // Loading is shown before the request, and each of the three callbacks hides it again.
            view.showLoading();
            // Id, password and email come from the logged user, so an email typed in the form is
            // replaced before sending. App id, device id and push token are filled from their own
            // sources.
            user.setId(loggedUser.getId());
            user.setAppId(getAppId.getAppId());
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());
            user.setPassword(loggedUser.getPassword());
            user.setEmail(loggedUser.getEmail());

            // add custom field values if any
            for (Map.Entry<String, String> entry : customFieldValues.entrySet()) {
                // Only fields the user changed while this presenter lived are in the map. The map
                // is never cleared, so a second save sends the same values again.
                user.putCustomFieldValue(entry.getKey(), entry.getValue());
            }

            userRepository.editProfile(user, new EditProfile.Listener() {
                @Override
                public void onSuccess(User user) {
                    view.hideLoading();
                    view.showSuccess(resLocator.getString(R.string.changes_saved));
                }

                @Override
                public void onError(Exception exception) {
                    view.hideLoading();
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();
                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });
        } else {
            markErrors(user);
        }
    }

    /**
     * True exactly when getErrors returns no message.
     */
    private boolean validateFields(User user) {
        List<String> errors = getErrors(user);
        return errors.isEmpty();
    }

    /**
     * Builds the list again and shows all messages as one error, one per line; a user with neither
     * name nor email gets the name message, a newline, then the email message.
     */
    private void markErrors(User user) {
        List<String> errors = getErrors(user);
        String joinedErrors = StringUtil.join("\n", errors);
        view.showError(joinedErrors);
    }

    /**
     * Name is checked first and email second, so the joined messages always appear in that order.
     */
    private List<String> getErrors(User user) {
        List<String> errors = new ArrayList<>();

        if (!user.hasName()) {
            errors.add(resLocator.getString(R.string.name_empty_error));
        }

        if (!user.hasEmail()) {
            errors.add(resLocator.getString(R.string.form_email_empty));
        }

        return errors;
    }

    /**
     * Tapping outside the inputs closes the soft keyboard.
     */
    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    /**
     * Stores the value as the string "true" or "false", both in the map read on save and in the
     * repository through a new CHECKBOX CustomField. A later change to the same name overwrites
     * the earlier value in the map.
     */
    public void onCheckboxCustomFieldValueChanged(String fieldName, boolean value) {
        customFieldValues.put(fieldName, Boolean.toString(value));
        userRepository.setCustomFieldValue(
                new CustomField(fieldName, CustomField.Type.CHECKBOX, Boolean.toString(value)), Boolean.toString(value));
    }

    /**
     * The text is stored exactly as given, with no trimming or validation.
     */
    public void onTextCustomFieldChanged(String fieldName, String value) {
        customFieldValues.put(fieldName, value);
        userRepository.setCustomFieldValue(
                new CustomField(fieldName, CustomField.Type.TEXT, value), value);
    }

    /**
     * The value stays a string; no parsing or range check is done here.
     */
    public void onNumericCustomFieldChanged(String fieldName, String value) {
        customFieldValues.put(fieldName, value);
        userRepository.setCustomFieldValue(
                new CustomField(fieldName, CustomField.Type.NUMBER, value), value);
    }
}
