/*
 * Screen for submitting a code, either typed in or read by the camera's barcode scanner. onCreate
 * gathers the user and coupon repositories, app-id storage, a permission checker and a color
 * resolver into an AddPointsPresenter, registers the activity as its view and navigator, and
 * initializes it. The presenter then drives the screen through the callbacks here: configuring the
 * scanner, filling the code field, toggling loading on the send button, tinting, and asking for
 * the camera permission. Lifecycle events go to both the presenter and the barcode view, and
 * success closes the screen with RESULT_OK after a delay.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckPermissionImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.AddPointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPointsActivity extends BaseActivity implements AddPointsPresenter.MVPView, AddPointsPresenter.Navigator {

    @Bind(R.id.add_points_et_code)                    EditText etCode;
    @Bind(R.id.code_read_barcode_scanner)             CompoundBarcodeView barcodeView;
    @Bind(R.id.add_points_pbtn_send)                  ProgressButtonView pbtnSend;
    @Bind(R.id.rootView)                              View rootView;

    AddPointsPresenter presenter;
    UserRepository userRepository;
    CouponRepository couponRepository;

    ShowError showError;

    @OnClick(R.id.add_points_pbtn_send)
    public void onClickSend(View view) {
        // Trimmed, so an empty or blank field reaches the presenter as an empty string.
        String code = etCode.getText().toString().trim();
        presenter.onSendButtonClicked(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getApplicationContext());
        couponRepository = MainModule.getCouponRepository();
        // Every collaborator is built here and passed in, so the presenter depends only on these
        // objects and not on the activity's internals.
        presenter = new AddPointsPresenter(
                new AndroidResLocator(this),
                userRepository, couponRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()),
                new CheckPermissionImpl(getApplicationContext()),
                new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        // The camera preview runs only between resume and pause, and the presenter is resumed
        // before the scanner.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        // Pausing the barcode view releases the camera while the activity is not in the
        // foreground.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Arrays.asList returns a fixed-size view over the array, so it is copied into an
        // ArrayList. The int grants are boxed one by one, because asList on an int[] would give a
        // one-element list holding the array itself.
        List<String> permissionsList = new ArrayList<>(Arrays.<String>asList(permissions));
        List<Integer> grantsList = new ArrayList<>();
        for (int grant: grantResults) {
            grantsList.add(grant);
        }
        presenter.onRequestPermissionsResult(requestCode, permissionsList, grantsList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first. If it returns true, the short-circuit skips the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_points;
    }

    @Override
    public void configureBarcodeReader() {
        barcodeView.setStatusText(getString(R.string.scan_code_text));
        // Continuous decoding keeps scanning after each hit, so onQRCodeRead may be called many
        // times, even for the same code.
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                presenter.onQRCodeRead(barcodeResult.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> list) {}
        });
    }

    @Override
    public void fillCodeField(String code) {
        etCode.setText(code);
    }


    @Override
    public void showError(String errorMessage) {
        showError.showError(errorMessage);
    }

    @Override
    public void showLoading() {
        pbtnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        pbtnSend.hideLoading();
    }

    @Override
    public void tintToolbar(String colorHexFromApi) {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
        // anything else. For example, "#FF0000" becomes 0xFFFF0000, opaque red.
        int resolvedColor = Color.parseColor(colorHexFromApi);

        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void showToolbarTitle(String toolbarTitle) {
        setToolbarTitle(toolbarTitle);
    }

    @Override
    public void showCameraPermissionDialog() {
        // The request code travels back through onRequestPermissionsResult, so the presenter can
        // match the reply to this request.
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.CAMERA}, CT.REQUEST_CODE_CAMERA_PERMISSION);
    }

    @SuppressLint("NewApi")
    @Override
    public void tintSendButton(int resolvedColor) {
        // Uses a plain background color rather than a tint list, which works the same on every API
        // level.
        pbtnSend.setBackgroundColor(resolvedColor);
    }

    @Override
    public void closeAndReturnSuccessAfter(long millis) {
        // The runnable is posted to rootView's handler and so runs on the main thread after
        // millis. For example, 1500 finishes the screen 1.5 seconds later with RESULT_OK.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, millis);
    }
}
