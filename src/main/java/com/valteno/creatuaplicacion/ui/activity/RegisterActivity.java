/*
 * Register screen that collects a user's details, passes each user action to a RegisterPresenter,
 * and draws whatever the presenter asks for through the MVPView and Navigator callbacks. onCreate
 * builds the snackbar helpers and the presenter, registers itself as both view and navigator,
 * starts the presenter and passes it the launch intent, and only then wires up the two switches.
 * The presenter can add custom fields at runtime, and it receives their values key by key through
 * listeners. The fixed fields are read only when Send builds a User. The login screen is opened
 * for a result, and that result is routed back to the presenter through onActivityResult.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.adapter.AfterTextWatcher;
import com.valteno.creatuaplicacion.ui.presenter.RegisterPresenter;
import com.valteno.creatuaplicacion.ui.view.CustomNumericField;
import com.valteno.creatuaplicacion.ui.view.CustomTextField;
import com.valteno.creatuaplicacion.ui.view.LinearCenteredCheckbox;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class RegisterActivity extends BaseActivity implements RegisterPresenter.MVPView, RegisterPresenter.Navigator {

    private static final int BEGINNING_OF_LIST = 0;
    @Bind(R.id.register_btn_send)
    Button btnSend;
    @Bind(R.id.register_btn_log_in)
    Button btnLogIn;
    @Bind(R.id.register_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.register_tv_title)
    TextView tvRegistrationTitle;

    @Bind(R.id.register_et_name)
    EditText etName;
    @Bind(R.id.register_et_email)
    EditText etEmail;
    @Bind(R.id.register_et_password)
    EditText etPassword;
    @Bind(R.id.register_et_surname)
    EditText etSurname;
    @Bind(R.id.register_et_address)
    EditText etAddress;
    @Bind(R.id.register_lyt_fields)
    LinearLayout lytFields;
    @Bind(R.id.register_et_zipcode)
    EditText etZipCode;
    @Bind(R.id.register_et_city)
    EditText etCity;
    @Bind(R.id.register_et_province)
    EditText etProvince;
    @Bind(R.id.register_sw_terms)
    SwitchCompat swTerms;
    @Bind(R.id.register_sw_consent)
    SwitchCompat swConsent;
    @Bind(R.id.rootView)
    View rootView;

    /**
     * Position in lytFields where the next custom field goes. Each add uses it and then increments
     * it, so custom fields end up ahead of the layout's own children and in the order they were
     * added. For example, the first field goes to index 0, the second to 1, and the children
     * defined in the layout move down to start at 2.
     */
    int customFieldIndex = BEGINNING_OF_LIST;

    RegisterPresenter presenter;
    ShowError showError;
    ShowSuccess showSuccess;

    @OnClick(R.id.rootView)
    public void onClickRootView(View view) {
        presenter.onRootViewClicked();
    }

    @OnLongClick(R.id.register_tv_title)
    public boolean onLongClickTitle(View view) {
        presenter.onTitleLongClicked();
        // Returning false leaves the long press unconsumed, so the title's normal touch handling
        // still goes ahead after the presenter is told.
        return false;
    }

    @OnClick(R.id.register_btn_send)
    public void onClickSend(View view) {
        // The fixed fields are read into a User only at this point. Custom field values have
        // already reached the presenter through their own listeners.
        presenter.onSendButtonClicked(createUserWithFormFields());
    }

    @OnClick(R.id.register_btn_log_in)
    public void onClickLogIn(View v) {
        presenter.onLogInButtonClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both snackbar helpers are anchored to rootView, so the binding must have set that field
        // by the time super.onCreate returns.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new RegisterPresenter(
                new AndroidResLocator(this),
                userRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()),
                Build.VERSION.SDK_INT);
        // The view and navigator are set before initialize, because the presenter's setup may call
        // back into tint, title or add-field methods straight away.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());

        // The switch listeners are attached after initialize and onExtrasReceived, so the
        // presenter is told only about state changes that come after its own setup.
        swTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onTermsCheckStateChanged(isChecked);
            }
        });

        swConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onConsentCheckStateChanged(isChecked);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This receives the result of the login screen started with CT.REQUEST_CODE_LOGIN, and the
        // presenter decides what it means.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void showToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void tintToolbar(String colorHex) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // hex value without its leading '#'. The same holds for every tint method here.
        setToolbarBackgroundColor(Color.parseColor(colorHex));
        setStatusBarColor(Color.parseColor(colorHex));
    }

    @Override
    public void tintButtons(String colorHex) {
        btnSend.setBackgroundColor(Color.parseColor(colorHex));
        btnLogIn.setBackgroundColor(Color.parseColor(colorHex));
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showLoading() {
        // The buttons become INVISIBLE rather than GONE, so they keep their space and the layout
        // does not shift while the progress bar shows. This also means they cannot be tapped again
        // during a request.
        btnSend.setVisibility(View.INVISIBLE);
        btnLogIn.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        btnSend.setVisibility(View.VISIBLE);
        btnLogIn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccess(String message) {
        showSuccess.show(message);
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etName);
    }

    @Override
    public void fillDebugData() {
        etName.setText("");
        etSurname.setText("");
        etEmail.setText("");
        etPassword.setText("");
        etAddress.setText("");
        etZipCode.setText("");
        etCity.setText("");
        etProvince.setText("");
    }

    @Override
    public void launchLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // This opens login for a result, so when login finishes, onActivityResult forwards the
        // outcome to the presenter.
        startActivityForResult(intent, CT.REQUEST_CODE_LOGIN);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void launchLoginScreenAfter(long time) {
        // The time is in milliseconds. The runnable is posted through rootView's handler, so it
        // runs later on the main thread even if the activity is finishing by then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchLoginScreen();
            }
        }, time);
    }

    @Override
    public void closeAndReturnSuccessAfter(long time) {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // RESULT_OK is set before finish, so the activity that started registration
                // receives success.
                setResult(RESULT_OK);
                finish();
            }
        }, time);
    }

    @Override
    public void tintTextFields(String colorHex) {
        int parsedColor = Color.parseColor(colorHex);
        // A single ColorStateList built from the color is shared by all eight fixed fields. It is
        // used for both the underline tint and the hint text.
        ColorStateList colorStateList = ColorStateList.valueOf(parsedColor);

        etName.setBackgroundTintList(colorStateList);
        // SRC_ATOP draws the tint only where the background drawable is already painted,
        // recoloring the underline without filling the rest of the field.
        etName.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etName.setHintTextColor(colorStateList);

        etEmail.setBackgroundTintList(colorStateList);
        etEmail.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etEmail.setHintTextColor(colorStateList);

        etSurname.setBackgroundTintList(colorStateList);
        etSurname.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etSurname.setHintTextColor(colorStateList);

        etPassword.setBackgroundTintList(colorStateList);
        etPassword.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etPassword.setHintTextColor(colorStateList);

        etProvince.setBackgroundTintList(colorStateList);
        etProvince.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etProvince.setHintTextColor(colorStateList);

        etCity.setBackgroundTintList(colorStateList);
        etCity.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etCity.setHintTextColor(colorStateList);

        etZipCode.setBackgroundTintList(colorStateList);
        etZipCode.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etZipCode.setHintTextColor(colorStateList);

        etAddress.setBackgroundTintList(colorStateList);
        etAddress.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        etAddress.setHintTextColor(colorStateList);
    }

    @Override
    public void tintToolbarIcon(String colorHex) {
        tintToolbarIcon(Color.parseColor(colorHex));
    }

    @Override
    public void addTextCustomField(final String key, String hint) {
        CustomTextField editText = new CustomTextField(this);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The key captured here labels every change sent to the presenter, so two custom
                // fields added with the same key would report under one name.
                presenter.onTextCustomFieldChanged(key, s.toString());
            }
        });
        editText.setHint(hint);
        // The index is incremented after the insertion, which places the next custom field
        // directly below this one.
        lytFields.addView(editText, customFieldIndex++);
    }

    @Override
    public void addNumericCustomField(final String key, String hint) {
        CustomNumericField editText = new CustomNumericField(this);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onNumericCustomFieldChanged(key, s.toString());
            }
        });
        editText.setHint(hint);
        lytFields.addView(editText, customFieldIndex++);
    }

    @Override
    public void addCheckBoxCustomField(final String key, String label) {
        LinearCenteredCheckbox checkBox = new LinearCenteredCheckbox(this, label);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onCheckboxCustomFieldValueChanged(key, isChecked);
            }
        });
        // The checkbox goes into the same run of indices as the text and numeric fields, so all
        // custom fields stay in the order they were added.
        lytFields.addView(checkBox, customFieldIndex++);
    }

    @Override
    public void hideDefaultFields() {
        // GONE also frees the space these fields took. They are still read in
        // createUserWithFormFields, so the User gets whatever text they hold.
        etProvince.setVisibility(View.GONE);
        etCity.setVisibility(View.GONE);
        etZipCode.setVisibility(View.GONE);
        etAddress.setVisibility(View.GONE);
    }

    @Override
    public void showRegistrationTitle(String title) {
        tvRegistrationTitle.setText(title);
    }

    private User createUserWithFormFields() {
        // Every value is trimmed, so text made only of spaces reaches the presenter as an empty
        // string. The password is trimmed too, which means any leading or trailing spaces typed in
        // it are lost.
        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();
        User user = new User();
        user.setName(name);
        user.setSurname(surname);
        user.setCity(etCity.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        user.setZipCode(etZipCode.getText().toString().trim());
        user.setAddress(etAddress.getText().toString().trim());
        user.setPassword(etPassword.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        return user;
    }

}
