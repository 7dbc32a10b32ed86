/*
 * Shows a form dialog for a new address of the logged-in user and sends it through the
 * UserRepository. Before the dialog is shown, the caller gives newInstance the repository, the
 * province list and the spinner labels. onCreateDialog then binds the views, empties the text
 * fields, fills the province spinner and sets up the error snackbar. The spinner listener keeps
 * selectedIndex and aProvinceWasSelected up to date, and getErrors and handleSendClick read both
 * to validate the form and pick the province. Results go to a Listener that defaults to a no-op,
 * and cancelling takes two taps.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CreateAddressDialogFragment extends DialogFragment {

    // region View references
    @Bind(R.id.create_address_rootView)
    View rootView;

    @Bind(R.id.create_address_et_address)
    EditText etAddress;

    @Bind(R.id.create_address_et_contact_name)
    EditText etContactName;

    @Bind(R.id.create_address_et_contact_telephone)
    EditText etContactTelephone;

    @Bind(R.id.create_address_spn_province)
    NiceSpinner spnProvince;

    @Bind(R.id.create_address_et_city)
    EditText etCity;

    @Bind(R.id.create_address_et_country)
    EditText etCountry;

    @Bind(R.id.create_address_et_zipCode)
    EditText etZipCode;
    
    @Bind(R.id.create_address_btn_send)
    ProgressButtonView btnSend;

    @Bind(R.id.create_address_btn_cancel)
    Button btnCancel;
    // endregion

    // region Global vars
    ShowError showError;
    UserRepository userRepository;
    /**
     * Counts cancel taps. handleCancelClick resets it only when the second tap closes the dialog.
     */
    int nCancels = 0;
    /**
     * Starts as a no-op NullListener, so every callback can run whether or not setListener was
     * called.
     */
    Listener listener = new NullListener();
    List<Province> provinces = new ArrayList<>();
    /**
     * Spinner labels. Spinner position p maps to provinces[p - FIRST_NON_EMPTY_ITEM], so values is
     * expected to hold one leading entry more than provinces.
     */
    List<String> values = new ArrayList<>();
    final int FIRST_NON_EMPTY_ITEM = 1;
    /**
     * Index into provinces of the chosen province, written by the spinner listener. It is read for
     * the locality name and the province id once getErrors has required aProvinceWasSelected.
     */
    int selectedIndex = FIRST_NON_EMPTY_ITEM;
    /**
     * True only while the spinner's last reported position is at or past FIRST_NON_EMPTY_ITEM.
     * While provinces is non-empty, getErrors rejects the form as long as this is false.
     */
    boolean aProvinceWasSelected = false;

    @OnClick(R.id.create_address_btn_send)
    public void onClickSend(View view) {
        handleSendClick();
    }

    @OnClick(R.id.create_address_btn_cancel)
    public void onClickCancel(View view) {
        handleCancelClick();
    }
    // endregion

    // region CustomAddress get from form
    @NonNull
    protected CustomAddress createAddressWithFormFields(){/* Use lat/lon 0,0 to indicate it does not has lat/lon yet */
        CustomAddress customAddress = new CustomAddressLatLonImpl(0,0);

        customAddress.setStreetName(etAddress.getText().toString().trim());
        customAddress.setZip(etZipCode.getText().toString().trim());
        customAddress.setCityName(etCity.getText().toString().trim());
        customAddress.setCountryName(etCountry.getText().toString().trim());
        // This is reached from handleSendClick only after validation, so a province has been
        // chosen and selectedIndex points at it. The province name is stored as the locality.
        customAddress.setLocalityName(provinces.get(selectedIndex).getName());

        return customAddress;
    }
    // endregion

    // region Listener
    public static CreateAddressDialogFragment newInstance(UserRepository userRepository, List<Province> provinces, List<String> values) {
        CreateAddressDialogFragment f = new CreateAddressDialogFragment();

        // The arguments bundle stays empty. The repository and both lists are held only in fields
        // of this instance.
        Bundle args = new Bundle();

        f.setUserRepository(userRepository);
        f.setArguments(args);
        f.setValues(values);
        f.setProvinces(provinces);

        return f;
    }

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog built below becomes the view's
        // container.
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);

        // Must come first, because every following step reads the bound views.
        ButterKnife.bind(this, view);

        // Empties each text field every time the dialog is created.
        fillDebugData();

        fillProvincesSpinner(provinces, values);

        // Errors appear as a snackbar anchored on the dialog's root view, which is why this
        // follows binding.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
                .create();

        return alertDialog;
    }
    // endregion

    private void fillProvincesSpinner(final List<Province> provinces, List<String> values) {
        // With no provinces, the spinner gets neither data nor a listener, and getErrors reports
        // the empty list when send is tapped.
        if(!provinces.isEmpty()) {
            spnProvince.attachDataSource(values);
            spnProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Example: with FIRST_NON_EMPTY_ITEM at 1, position 0 leaves no province
                    // chosen, while position 3 sets selectedIndex to 2 and reports provinces[2].
                    aProvinceWasSelected = position >= FIRST_NON_EMPTY_ITEM;

                    if(aProvinceWasSelected) {
                        selectedIndex = position - FIRST_NON_EMPTY_ITEM /* We discard the first element from the spinner binded data source*/;
                        listener.onProvinceSelected(provinces.get(selectedIndex));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    aProvinceWasSelected = false;
                }
            });
        }
    }

    private void fillDebugData() {
        etAddress.setText("");
        etZipCode.setText("");
        etContactTelephone.setText("");
        etContactName.setText("");

        etCity.setText("");
        etCountry.setText("");
    }

    private boolean validateFormFields() {
        // Builds the full error list and only checks that it is empty. On failure, handleSendClick
        // builds the list again for the message.
        return getErrors().isEmpty();
    }

    private List<String> getErrors(){
        List<String> errors = new ArrayList<>();

        // Only address, zip code, telephone and contact name are required, each after trimming.
        // City and country may stay empty.
        if(etAddress.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_address_error));
        if(etZipCode.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_zipcode_error));

        if(etContactTelephone.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_telephone_error));
        if(etContactName.getText().toString().trim().isEmpty()) errors.add(getString(R.string.insert_full_name_error));

        // The two province checks exclude each other. An empty list gives one message; otherwise a
        // missing choice gives the other.
        if(provinces.isEmpty()) errors.add(getString(R.string.provinces_empty_error));
        if(!provinces.isEmpty() && !aProvinceWasSelected) errors.add(getString(R.string.select_province_error));

        return errors;
    }

    protected void handleSendClick() {
        boolean valid = validateFormFields();

        if (valid) {
            CustomAddress customAddress = createAddressWithFormFields();

            User user = userRepository.getLoggedUser();

            // The request pairs the logged-in user with the address. Contact data and the province
            // id are added separately, and the id comes from the same selectedIndex as the
            // locality name.
            CreateAddressRequest createAddressRequest = new CreateAddressRequest(user, customAddress);
            createAddressRequest.setContactName(etContactName.getText().toString().trim());
            createAddressRequest.setContactTelephone(etContactTelephone.getText().toString().trim());
            createAddressRequest.setProvinceId(provinces.get(selectedIndex).getId());

            /* Indicamos que se está realizando el registro con el progress button */
            btnSend.showLoading();
            // Cancel is hidden while the request runs and shown again once the request answers.
            btnCancel.setVisibility(View.INVISIBLE);

            // The callbacks drive the buttons. Success hands the saved address on and brings
            // Cancel back. Errors show the message, end the loading state and bring Cancel back.
            userRepository.createAddress(createAddressRequest, new CreateAddress.Listener() {
                @Override
                public void onSuccess(CustomAddress address) {
                    // hideLoading is not called on this path, so the send button stays in its
                    // loading state unless the listener ends it through hideLoading.
                    listener.onAddressCreationCompleted(address);
                    btnCancel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    showError.showError(e.getMessage());
                    btnSend.hideLoading();
                    btnCancel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNoInternetAvailable() {
                    // Goes through onError, so a missing connection restores the buttons the same
                    // way, using the no_internet text as the message.
                    onError(new Exception(getString(R.string.no_internet)));
                }
            });

            // Runs as soon as the request has been handed to the repository, not when it answers.
            // Whether the callbacks above run first depends on the repository.
            listener.onAcceptClicked(customAddress);
        } else {
            // Puts each message on its own line. For example, an empty address and telephone give
            // two lines in one snackbar.
            String joinedErrors = StringUtil.join("\n", getErrors());
            showError.showError(joinedErrors);
        }
    }

    protected void handleCancelClick() {
        // Nothing else resets the counter, so after one earlier tap, the next tap at any later
        // time closes the dialog.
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
        // The null check is needed because btnSend stays null until onCreateDialog has bound the
        // views.
        if (btnSend != null) btnSend.showLoading();
    }

    public void hideLoading() {
        if (btnSend != null) btnSend.hideLoading();
    }

    private int getLayoutId() {
        return R.layout.dialog_create_address;
    }

    /**
     * onAcceptClicked fires on a valid send, onAddressCreationCompleted when the repository
     * confirms, onCanceled on the second cancel tap, and onProvinceSelected on each real spinner
     * choice.
     */
    public interface Listener {
        void onAcceptClicked(CustomAddress customAddress);
        void onAddressCreationCompleted(CustomAddress customAddress);
        void onCanceled();
        void onProvinceSelected(Province province);
    }

    /**
     * Default listener whose methods do nothing.
     */
    private class NullListener implements Listener{

        @Override
        public void onAddressCreationCompleted(CustomAddress customAddress) {

        }

        @Override
        public void onAcceptClicked(CustomAddress customAddress) {

        }

        @Override
        public void onProvinceSelected(Province province){

        }

        @Override
        public void onCanceled() {

        }
    }
}
