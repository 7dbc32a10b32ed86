/*
 * Drives a screen where the user types or scans a code to add points for the logged user.
 * initialize either sets up the camera barcode reader or asks for camera permission, and it also
 * fetches the app design to tint the toolbar and send button. A scanned code only fills the code
 * field. onSendButtonClicked checks the code, builds an AddPointsRequest with the app id and the
 * logged user, and passes it to the coupon repository. That repository's listener then shows
 * loading and errors on the view, or closes the screen through the navigator on success.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.Manifest;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.CheckPermission;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import java.util.List;

public class AddPointsPresenter extends Presenter< AddPointsPresenter.MVPView, AddPointsPresenter.Navigator > {

    /**
     * Defaults to the device's API level. onSdkVersionReceived can replace it, and the value
     * decides whether the design callback tints the send button.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;

    ResLocator resLocator;
    UserRepository userRepository;
    CouponRepository couponRepository;
    GetAppId getAppId;
    CheckPermission checkPermission;
    ResolveColor resolveColor;

    public AddPointsPresenter(ResLocator resLocator, UserRepository userRepository,
                              CouponRepository couponRepository, GetAppId getAppId,
                              CheckPermission checkPermission, ResolveColor resolveColor) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.couponRepository = couponRepository;
        this.getAppId = getAppId;
        this.checkPermission = checkPermission;
        this.resolveColor = resolveColor;
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void initialize() {
        // The barcode reader is set up only when the camera permission is already granted.
        // Otherwise the view asks for it, and onRequestPermissionsResult sets the reader up once the
        // user grants it.
        if (checkPermission.isPermissionGranted(Manifest.permission.CAMERA)) {
            view.configureBarcodeReader();
        } else {
            view.showCameraPermissionDialog();
        }

        // The design request runs whichever permission branch was taken. Its result only affects
        // styling, and a failure shows an error without stopping the screen from working.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // The resolved int is used only for the send button. The toolbar gets the raw
                    // hex string from the design, which matches tintToolbar's String parameter.
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(obj.getHeaderColor());

                    // Button tinting needs API 21 (Lollipop) or above. With sdkVersion 19, only
                    // the toolbar is tinted.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintSendButton(color);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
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
     * Only fills the field with the decoded value, so the user still has to press send.
     */
    public void onQRCodeRead(String code) {
        view.fillCodeField(code);
    }

    public void onSendButtonClicked(String code) {
        // An empty code is rejected here, with no network call. code must not be null, since
        // isEmpty is called on it directly. Whitespace such as " " is not empty and is sent as is.
        if (code.isEmpty()) {
            view.showError(resLocator.getString(R.string.code_empty_error));
        } else {
            User user = userRepository.getLoggedUser();
            // The app id is set on the logged user and also passed to the request on its own, so
            // both carry the same value.
            user.setAppId(getAppId.getAppId());
            AddPointsRequest pointsReq = new AddPointsRequest(getAppId.getAppId(), code, user);
            // Loading is shown just before the asynchronous call, and each of the three listener
            // paths below hides it.
            view.showLoading();
            couponRepository.addPoints(pointsReq, new AddPoints.Listener() {
                @Override
                public void onSuccess(PointsVoucher pointsVoucher) {
                    // On success the screen closes after a 2000 ms delay. The error paths hide the
                    // loading indicator, show the error and leave the screen open.
                    navigator.closeAndReturnSuccessAfter(2000);
                    view.hideLoading();
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();
                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           List<String> grantedPermissions, List<Integer> grantedResults) {
        // Acts only on the camera request code. The permission is checked again through
        // CheckPermission, so the two lists passed in are not read.
        if (requestCode == CT.REQUEST_CODE_CAMERA_PERMISSION && checkPermission.isPermissionGranted(Manifest.permission.CAMERA)) {
            view.configureBarcodeReader();
        }
    }

    public interface MVPView extends AbsMVPView {

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showCameraPermissionDialog();

        void fillCodeField(String code);

        void tintToolbar(String colorInHex);

        void tintSendButton(int color);

        void showToolbarTitle(String title);

        void configureBarcodeReader();
    }

    public interface Navigator extends AbsNavigator {
        /**
         * Takes a delay in milliseconds; this presenter passes 2000.
         */
        void closeAndReturnSuccessAfter(long delayMillis);
    }

}
