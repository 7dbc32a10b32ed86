/*
 * Lets the user edit their profile through fixed fields for name, surname, email, address, zip
 * code, city and province, plus text, numeric and checkbox fields added at runtime.
 * EditProfilePresenter drives the screen after onCreate registers this activity as view and
 * navigator and calls initialize. The presenter fills fields, tints controls from RGB strings,
 * toggles loading and adds custom fields. Custom field edits reach the presenter key by key as
 * they happen, while the fixed fields are read only when Save is clicked and packed into a fresh
 * User.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.adapter.AfterTextWatcher;
import com.valteno.creatuaplicacion.ui.presenter.EditProfilePresenter;
import com.valteno.creatuaplicacion.ui.view.CustomNumericField;
import com.valteno.creatuaplicacion.ui.view.CustomTextField;
import com.valteno.creatuaplicacion.ui.view.LinearCenteredCheckbox;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class EditProfileActivity extends BaseActivity implements   EditProfilePresenter.MVPView, EditProfilePresenter.Navigator {

    @Bind(R.id.edit_profile_btn_save)           Button btnSave;
    @Bind(R.id.edit_profile_progressBar)        ProgressBar progressBar;
    @Bind(R.id.edit_profile_et_name)            EditText etName;
    @Bind(R.id.edit_profile_et_email)           EditText etEmail;
    @Bind(R.id.edit_profile_et_surname)         EditText etSurname;
    @Bind(R.id.edit_profile_lyt_fields)         LinearLayout lytFields;
    @Bind(R.id.edit_profile_et_address)         EditText etAddress;
    @Bind(R.id.edit_profile_et_zipcode)         EditText etZipCode;
    @Bind(R.id.edit_profile_et_city)            EditText etCity;
    @Bind(R.id.edit_profile_et_province)        EditText etProvince;
    @Bind(R.id.rootView)                        View rootView;

    EditProfilePresenter presenter;
    ShowError showError;
    ShowSuccess showSuccess;
    UserRepository userRepository;

    /**
     * Next insertion position in lytFields. Each custom field is inserted here and then advances
     * it, so custom fields sit at the top in the order added, ahead of the layout's own children.
     * For example, three added fields take positions 0, 1 and 2.
     */
    int customFieldIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both snackbar helpers take rootView, so it must already be bound when super.onCreate
        // returns.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new EditProfilePresenter(new AndroidResLocator(this), userRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()));
        // View and navigator are set before initialize, since initialize may call back into this
        // activity.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }


    @OnClick(R.id.edit_profile_btn_save)
    public void onClickSave(View view) {
        // The presenter gets a new User built from the form at the moment of the click.
        presenter.onSaveButtonClicked(createUserWithFormFields());
    }

    @Override
    public void tintButtons(String rgb) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        btnSave.setBackgroundColor(Color.parseColor(rgb));
    }

    @Override
    public void showToolbarTitle(String label) {
        toolbar.setTitle(label);
    }

    @Override
    public void tintToolbar(String rgb) {
        int resolvedColor = Color.parseColor(rgb);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void showError(String error) {
        showError.showError(error);
    }

    @Override
    public void showLoading() {
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift while the
        // progress bar shows.
        btnSave.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        btnSave.setVisibility(View.VISIBLE);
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
    public void fillNameField(String name) {
        etName.setText(name);
    }

    @Override
    public void fillSurnameField(String surname) {
        etSurname.setText(surname);
    }

    @Override
    public void fillEmailField(String email) {
        etEmail.setText(email);
    }

    @Override
    public void fillAddressField(String address) {
        etAddress.setText(address);
    }

    @Override
    public void fillZipCodeField(String zip) {
        etZipCode.setText(zip);
    }

    @Override
    public void fillCityField(String city) {
        etCity.setText(city);
    }

    @Override
    public void fillProvinceField(String province) {
        etProvince.setText(province);
    }

    @Override
    public void tintToolbarIcon(String rgb) {
        // Converts the RGB string and passes the result to the int overload of tintToolbarIcon.
        tintToolbarIcon(Color.parseColor(rgb));
    }

    private User createUserWithFormFields() {
        // Every value is trimmed, so surrounding spaces are never sent, and a field holding only
        // spaces becomes an empty string.
        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();

        User user = new User();
        user.setName(name);
        user.setSurname(surname);
        user.setCity(etCity.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        user.setZipCode(etZipCode.getText().toString().trim());
        user.setAddress(etAddress.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        return user;
    }

    @Override
    public void addTextCustomField(final String key, String caption, String value) {
        EditText editText = new CustomTextField(this);
        editText.setHint(caption);
        editText.setText(value);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onTextCustomFieldChanged(key, s.toString());
            }
        });

        lytFields.addView(editText, customFieldIndex ++);
    }

    @Override
    public void addNumericCustomField(final String key, String caption, String value) {
        EditText editText = new CustomNumericField(this);
        editText.setHint(caption);
        editText.setText(value);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onNumericCustomFieldChanged(key, s.toString());
            }
        });

        lytFields.addView(editText, customFieldIndex ++);
    }

    @Override
    public void addCheckBoxCustomField(final String key, String caption, String value) {
        LinearCenteredCheckbox checkBox = new LinearCenteredCheckbox(this, caption);
        // Only the exact string "true" checks the box; null, "TRUE" or anything else leaves it
        // unchecked.
        boolean isChecked = value != null && value.equals("true");
        checkBox.setChecked(isChecked);
        // The listener is attached after setChecked, so the initial state is not reported to the
        // presenter.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onCheckboxCustomFieldValueChanged(key, isChecked);
            }
        });

        lytFields.addView(checkBox, customFieldIndex ++);
    }

    @Override
    public void removeDefaultFields() {
        // GONE takes the four fields out of the layout, but createUserWithFormFields still reads
        // them, so whatever text they hold is still sent on save.
        etProvince.setVisibility(View.GONE);
        etCity.setVisibility(View.GONE);
        etZipCode.setVisibility(View.GONE);
        etAddress.setVisibility(View.GONE);
    }


}
