/*
 * Drives the sign-up screen: it styles the form from the app design, adds server-defined custom
 * fields, records field edits and checkbox states, validates the entered user and submits the
 * registration. initialize fetches the design, and only when the design reports custom fields does
 * it fetch and render them. Custom field edits build up in customFieldValues, and the terms and
 * consent checkboxes set two flags. onSendButtonClicked copies these, together with app id, device
 * id and push token, into the request. After success, registerBehavior (set from the launching
 * Intent) decides between opening login and closing with success.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegisterPresenter extends Presenter<RegisterPresenter.MVPView, RegisterPresenter.Navigator> {

  public interface MVPView extends AbsMVPView {

        void addTextCustomField(String id, String label);
        void addNumericCustomField(String id, String label);
        void addCheckBoxCustomField(String id, String label);
        void tintToolbar(String color);
        void tintToolbarIcon(String color);
        void tintButtons(String color);
        void tintTextFields(String color);
        void showToolbarTitle(String title);
        void fillDebugData();
        void showRegistrationTitle(String registerText);
        void hideSoftKeyboard();
        void hideDefaultFields();
        void showError(String message);
        void showLoading();
        void hideLoading();
        void showNoInternetMessage();
        void showSuccess(String message);
    }

    public interface Navigator extends AbsNavigator {
        void launchLoginScreenAfter(long millis);
        void launchLoginScreen();
        void closeAndReturnSuccessAfter(long millis);
    }



    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;

    /**
     * The initial value is replaced by the constructor argument and can change later through
     * onSdkVersionReceived. It is read when the design callback runs, to decide on text-field
     * tinting.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Maps custom field name to its latest value; a later edit to the same key replaces the
     * earlier one. Copied into the user on send.
     */
    Map<String, String> customFieldValues = new HashMap<>();
    /**
     * Starts true, so the terms check passes until the user unchecks the box.
     */
    boolean termsAccepted = true;
    boolean isCommercialConsentGivenByUser = false;
    /**
     * Kept when the launching Intent has no registerBehavior extra.
     */
    RegisterBehavior registerBehavior = RegisterBehavior.OPEN_LOGIN_ON_REGISTER;

    public RegisterPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId, int sdkVersion) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
        this.sdkVersion = sdkVersion;
    }

    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.registry));
        view.tintToolbarIcon(CT.WHITE);
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Text fields also take the header color, but only from API 21 (Lollipop) on;
                // below that only the toolbar is tinted.
                if (obj.hasHeaderColor()) {
                    view.tintToolbar(obj.getHeaderColor());
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintTextFields(obj.getHeaderColor());
                    }
                }
                if (obj.hasButtonBackgroundColor()) {
                    view.tintButtons(obj.getButtonsBackgroundColor());
                }
                // Custom fields are requested only after the design arrives and reports them, so
                // both calls must succeed for them to appear.
                if (obj.hasCustomFormFields()) {
                    requestCustomFormFields();
                }
                if (obj.hasRegistrationText()) {
                    view.showRegistrationTitle(obj.getRegistrationText());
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

    private void requestCustomFormFields() {
        // Each field's name serves as both its view id and its label, and the later change
        // callbacks receive that name as their key. Types other than the three handled cases add
        // no view.
        userRepository.getCustomFields(new GetCustomFields.Listener() {
            @Override
            public void onSuccess(List<CustomField> customFields) {
                CustomField.Type type;
                for (CustomField customField : customFields) {
                    type = customField.getType();
                    switch (type) {
                        case TEXT:
                            view.addTextCustomField(customField.getName(), customField.getName());
                            break;
                        case NUMBER:
                            view.addNumericCustomField(customField.getName(), customField.getName());
                            break;
                        case CHECKBOX:
                            view.addCheckBoxCustomField(customField.getName(), customField.getName());
                            break;
                    }
                }
                // Default fields are hidden whenever at least one custom field came back, whatever
                // its type; an empty list leaves the standard form.
                if (customFields.size() > 0) {
                    view.hideDefaultFields();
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
        }, false);
    }

    public void onExtrasReceived(Intent data) {
        if (data != null && data.hasExtra("registerBehavior")) {
            // Any int other than OPEN_LOGIN_ON_REGISTER's ordinal maps to CLOSE_ON_REGISTER, so an
            // unknown value such as 7 also closes on register.
            int value = data.getIntExtra("registerBehavior", RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal());
            registerBehavior = value == RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal()
                    ? RegisterBehavior.OPEN_LOGIN_ON_REGISTER : RegisterBehavior.CLOSE_ON_REGISTER;
        }
    }



    public void resume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes only when returning from the login request with RESULT_OK; a cancelled login or
        // another request code leaves the screen open.
        boolean comesFromLogin = requestCode == CT.REQUEST_CODE_LOGIN;
        boolean loginRequestGranted = resultCode == Activity.RESULT_OK;
        if (comesFromLogin && loginRequestGranted) {
            navigator.closeAndReturnSuccessAfter(300);
        }
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void onSendButtonClicked(User user) {
        // Invalid input never reaches the repository; markErrors recomputes the same error list in
        // order to show it.
        if(validateFields(user)) {
            view.showLoading();

            // Add info to the user object
            user.setAppId(getAppId.getAppId());
            // Device id and push token are read at send time, so the values current at that moment
            // are sent.
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());
            addCustomFieldValues(user);

            RegisterUserRequest request = new RegisterUserRequest(user);
            // Both flags reflect the last checkbox callbacks; consent stays false unless the user
            // checked it.
            request.setTermsAccepted(termsAccepted);
            request.setCommercialConsentGivenByUser(isCommercialConsentGivenByUser);

            userRepository.registerUser(request, new RegisterUser.Listener() {
                @Override
                public void onSuccess(User apiUser) {
                    view.hideLoading();
                    // The message uses the email from the submitted user, not from apiUser.
                    view.showSuccess(resLocator.getString(R.string.registered_param, user.getEmail()));
                    if (registerBehavior == RegisterBehavior.OPEN_LOGIN_ON_REGISTER) {
                        // Both outcomes wait 2000 ms, which leaves the success message visible
                        // before navigating.
                        navigator.launchLoginScreenAfter(2000);
                    } else {
                        navigator.closeAndReturnSuccessAfter(2000);
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    // Loading is hidden in both outcomes; the error shown is the exception's
                    // message.
                    view.showError(e.getMessage());
                }
            });

        } else {
            markErrors(user);
        }
    }

    /**
     * Only fields the user edited are copied; untouched custom fields add nothing to the user.
     */
    private void addCustomFieldValues(User user) {
        Set<String> keys = customFieldValues.keySet();
        for (String key: keys) {
            user.putCustomFieldValue(key, customFieldValues.get(key));
        }
    }

    private boolean validateFields(User user) {
        return getErrors(user).isEmpty();
    }

    private void markErrors(User user) {
        List<String> errors = getErrors(user);
        // Messages are joined one per line; for example, a missing name and email give two lines
        // in that order.
        String message = StringUtil.join("\n", errors);
        view.showError(message);
    }

    /**
     * Checks run in a fixed order (name, email, password, terms), and every failure is collected,
     * not just the first.
     */
    private List<String> getErrors(User user) {
        List<String> errors = new ArrayList<>();

        if (!user.hasName()) errors.add(resLocator.getString(R.string.name_empty_error));
        if (!user.hasEmail()) errors.add(resLocator.getString(R.string.form_email_empty));
        if (!user.hasPassword()) errors.add(resLocator.getString(R.string.password_empty_error));
        if (!termsAccepted) errors.add(resLocator.getString(R.string.accept_terms_error));

        return errors;
    }

    public void onLogInButtonClicked() {
        navigator.launchLoginScreen();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onTitleLongClicked() {
    }

    public void onTextCustomFieldChanged(String key, String text) {
        // The map keeps the trimmed text for submission, while the repository receives the
        // untrimmed text both inside the field and as the value.
        customFieldValues.put(key, text.trim());
        userRepository.setCustomFieldValue(createCustomField(key, CustomField.Type.TEXT, text), text);
    }

    public void onNumericCustomFieldChanged(String key, String text) {
        customFieldValues.put(key, text.trim());
        userRepository.setCustomFieldValue(createCustomField(key, CustomField.Type.NUMBER, text), text);
    }

    public void onCheckboxCustomFieldValueChanged(String key, boolean checked) {
        // Checkbox values are stored as "true" or "false", as Edit profile stores and reads them.
        customFieldValues.put(key, Boolean.toString(checked));
        userRepository.setCustomFieldValue(createCustomField(key, CustomField.Type.CHECKBOX, Boolean.toString(checked)),
                Boolean.toString(checked));
    }

    /**
     * Builds a new field description from name, type and value; it does not reuse the field
     * objects received from the server.
     */
    @NonNull
    protected CustomField createCustomField(String key, CustomField.Type type, String value) {
        CustomField customField = new CustomField();
        customField.setName(key);
        customField.setValue(value);
        customField.setType(type);
        return customField;
    }

    public void onTermsCheckStateChanged(boolean checked) {
        // Affects both validation and the request's terms flag on the next send.
        termsAccepted = checked;
    }

    public void onConsentCheckStateChanged(boolean checked) {
        isCommercialConsentGivenByUser = checked;
    }

    /**
     * Changes tinting only if it is called before the design callback runs.
     */
    public void onSdkVersionReceived(int sdkVersionReceived) {
        this.sdkVersion = sdkVersionReceived;
    }
}
