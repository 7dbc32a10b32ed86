/*
 * Shows a registration form dialog, validates it and registers the user through the
 * UserRepository. newInstance supplies the repository. onCreateDialog binds the views, falls back
 * to the app's repository when none is set, empties the text fields and sets up the error
 * snackbar. A valid send builds a User from the trimmed fields plus the app and device ids, passes
 * it to registerUser and reports to a Listener that defaults to a no-op. The observations text is
 * not part of the User and is passed on only after registration succeeds. Cancelling takes two
 * taps.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.List;

public class RegisterUserDialogFragment extends DialogFragment {

    // region View references
    @Bind(R.id.register_user_rootView)
    View rootView;

    @Bind(R.id.register_user_et_name)
    EditText etName;

    @Bind(R.id.register_user_et_address)
    EditText etAddress;

    @Bind(R.id.register_user_et_email)
    EditText etEmail;

    @Bind(R.id.register_user_et_password)
    EditText etPassword;

    @Bind(R.id.register_user_et_telephone)
    EditText etTelephone;

    @Bind(R.id.register_user_et_city)
    EditText etCity;

    @Bind(R.id.register_user_et_province)
    EditText etProvince;

    @Bind(R.id.register_user_et_country)
    EditText etCountry;

    @Bind(R.id.register_user_et_zipCode)
    EditText etZipCode;

    @Bind(R.id.register_user_et_observations)
    EditText etObservations;
    
    @Bind(R.id.register_user_btn_send)
    ProgressButtonView btnSend;

    @Bind(R.id.register_user_btn_cancel)
    Button btnCancel;
    // endregion

    // region Global vars
    ShowError showError;
    UserRepository userRepository;
    /**
     * Counts cancel taps. It is reset only when the second tap closes the dialog.
     */
    int nCancels = 0;
    /**
     * Starts as a no-op NullListener, so callbacks can run without setListener.
     */
    Listener listener = new NullListener();

    @OnClick(R.id.register_user_btn_send)
    public void onClickSend(View view) {
        handleSendClick();
    }

    @OnClick(R.id.register_user_btn_cancel)
    public void onClickCancel(View view) {
        handleCancelClick();
    }
    // endregion

    // region User get from form
    @NonNull
    protected User createUserWithFormFields(){
        User user = new User();

        user.setName(etName.getText().toString().trim());
        // There is no surname field, so the surname is always sent empty, and the single name
        // field carries the full name.
        user.setSurname("");
        user.setAddress(etAddress.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        user.setTelephone(etTelephone.getText().toString().trim());
        user.setZipCode(etZipCode.getText().toString().trim());
        // The password is trimmed like every other field, so leading and trailing spaces are
        // dropped.
        user.setPassword(etPassword.getText().toString().trim());
        user.setCity(etCity.getText().toString().trim());
        user.setCountry(etCountry.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        // Device id and token are read from the repository, so it must be set before this runs.
        // handleSendClick then sets the device id a second time.
        user.setDeviceId(userRepository.getDeviceId());
        user.setGcmToken(userRepository.getFcmToken());

        return user;
    }
    // endregion

    // region Listener
    public static RegisterUserDialogFragment newInstance(UserRepository userRepository) {
        // The arguments bundle stays empty; the repository is passed through the setter.
        RegisterUserDialogFragment f = new RegisterUserDialogFragment();

        Bundle args = new Bundle();

        f.setUserRepository(userRepository);
        f.setArguments(args);

        return f;
    }

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);

        ButterKnife.bind(this, view);

        // A fragment that the system recreates has no repository set, so it takes the app's one.
        if (userRepository == null) userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // Runs on every dialog creation and empties all text fields except observations.
        fillDebugData();

        showError = new ShowErrorRedSnackbarImpl(rootView);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
                .create();

        return alertDialog;
    }
    // endregion

    private void fillDebugData() {
        etAddress.setText("");
        etZipCode.setText("");
        etEmail.setText("");
        etPassword.setText("");
        etTelephone.setText("");
        etName.setText("");

        etCity.setText("");
        etProvince.setText("");
        etCountry.setText("");
    }

    private boolean validateFormFields() {
        // Builds the full error list and checks that it is empty. When it is not, handleSendClick
        // builds the list again for the message.
        return getErrors().isEmpty();
    }

    private List<String> getErrors(){
        List<String> errors = new ArrayList<>();

        // Address, zip code, email, telephone and name are required after trimming. Password,
        // city, province, country and observations are not checked.
        if(etAddress.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_address_error));
        if(etZipCode.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_zipcode_error));
        if(etEmail.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_email_error));
        if(etTelephone.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_telephone_error));
        if(etName.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_full_name_error));

        return errors;
    }

    protected void handleSendClick() {
        boolean valid = validateFormFields();

        if (valid) {
            User user = createUserWithFormFields();
            // The app id is the fixed default for every registration sent from this dialog.
            user.setAppId(CT.DEFAULT_APP_ID);
            user.setDeviceId(userRepository.getDeviceId());

            RegisterUserRequest registerUserRequest = new RegisterUserRequest(user);

            /* Indicamos que se está realizando el registro con el progress button */
            btnSend.showLoading();
            // Cancel is hidden while the request runs. Both callbacks below show it again.
            btnCancel.setVisibility(View.INVISIBLE);

            userRepository.registerUser(registerUserRequest, new RegisterUser.Listener() {
                @Override
                public void onSuccess(User u) {
                    // Observations are read from the form only on success and go to the listener
                    // beside the user.
                    String orderObservations = etObservations.getText().toString().trim();

                    // The user passed on is the one the repository returns, not the one built from
                    // the form. The send button keeps its loading state unless the listener calls
                    // hideLoading.
                    listener.onUserRegistrationCompleted(u, orderObservations);
                    btnCancel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    showError.showError(e.getMessage());
                    btnSend.hideLoading();
                    // On error, the loading state ends and Cancel returns, so the form can be
                    // corrected and sent again.
                    btnCancel.setVisibility(View.VISIBLE);
                }
            });

            // Runs as soon as registerUser returns, not when the repository answers, so it can
            // come before or after the callbacks above.
            listener.onAcceptClicked(user);
        } else {
            // Puts each message on its own line in one snackbar. For example, an empty email and
            // name give two lines.
            String joinedErrors = StringUtil.join("\n", getErrors());
            showError.showError(joinedErrors);
        }
    }

    protected void handleCancelClick() {
        nCancels++;

        if (nCancels == 1) {
            /* The first tap only displays a message */
            showError.showError(getString(R.string.tap_again_to_cancel));
        } else if (nCancels == 2) {
            /* The second tap cancels the dialog */
            nCancels = 0;
            listener.onCanceled();
            // Allowing state loss lets the dismiss go through even after the activity has saved
            // its state.
            dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        // btnSend stays null until onCreateDialog has bound the views, so calls before then do
        // nothing.
        if (btnSend != null) btnSend.showLoading();
    }

    public void hideLoading() {
        if (btnSend != null) btnSend.hideLoading();
    }

    private int getLayoutId() {
        return R.layout.dialog_register_user;
    }

    /**
     * onAcceptClicked fires on a valid send, onUserRegistrationCompleted when the repository
     * confirms, and onCanceled on the second cancel tap.
     */
    public interface Listener {
        void onAcceptClicked(User user);
        void onUserRegistrationCompleted(User user, String orderObservations);
        void onCanceled();
    }

    /**
     * Default listener whose methods do nothing.
     */
    private class NullListener implements Listener{
        @Override
        public void onUserRegistrationCompleted(User user, String orderObservations) {

        }

        @Override
        public void onAcceptClicked(User user) {

        }

        @Override
        public void onCanceled() {

        }
    }
}
