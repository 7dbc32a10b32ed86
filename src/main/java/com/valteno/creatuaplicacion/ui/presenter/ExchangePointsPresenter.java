/*
 * Runs the screen where the logged user exchanges points by entering a code. initialize sets the
 * title and applies design colors to the toolbar and, on SDK 21 or newer, to the send button. On
 * send, the request must have a code and a number of points. A valid request gets the logged user,
 * with its app id set, and goes to the coupon repository while the view shows loading; otherwise
 * every validation message is shown together.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

public class ExchangePointsPresenter
        extends Presenter<ExchangePointsPresenter.MVPView, ExchangePointsPresenter.Navigator> {

    // dependencies
    UserRepository userRepository;
    /**
     * Carries out the points exchange request.
     */
    CouponRepository couponRepository;
    ResLocator resLocator;
    GetAppId getAppId;
    /**
     * Turns the header color into the int color that the send button tint takes.
     */
    ResolveColor resolveColor;

    // state
    int sdkVersion = Build.VERSION.SDK_INT;

    public ExchangePointsPresenter(ResLocator resLocator, UserRepository userRepository,
                                   CouponRepository couponRepository, GetAppId getAppId,
                                   ResolveColor resolveColor) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.couponRepository = couponRepository;
        this.getAppId = getAppId;
        this.resolveColor = resolveColor;
    }

    /**
     * Replaces the SDK level that decides whether the send button is tinted; it only has an effect
     * if called before the design callback runs.
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public interface MVPView extends AbsMVPView {
        void showError(String errorMsg);

        void showSuccess(String msg);

        void showLoading();

        void hideLoading();

        /**
         * Takes the design's color string as it is, whereas tintSendButton takes a resolved int.
         */
        void tintToolbar(String color);

        void tintSendButton(int color);

        void showToolbarTitle(String toolbarTitle);

        void hideSoftKeyboard();
    }

    public interface Navigator extends AbsNavigator {
    }

    @Override
    public void initialize() {
        // Set before the design request, so the title shows whatever that request returns.
        view.showToolbarTitle(resLocator.getString(R.string.exchange_points));

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // tint toolbar
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }

                // tint icon button if sdk version >= 21
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    // This branch depends only on the SDK level, not on hasHeaderColor; on SDK 20
                    // or lower the send button is never tinted.
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintSendButton(headerColor);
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
     * The request holds what the view's form contains; nothing is sent unless it passes
     * validation.
     */
    public void onSendButtonClicked(ExchangePointsRequest request) {
        boolean formIsValid = validateFields(request);

        if (formIsValid) {
            // The request's user becomes the logged user, and the app id is set on that same user
            // object.
            request.setUser(userRepository.getLoggedUser());
            request.getUser().setAppId(getAppId.getAppId());

            // Loading and keyboard hiding happen before the asynchronous call, and each callback
            // hides loading again.
            view.showLoading();
            view.hideSoftKeyboard();
            couponRepository.exchangePoints(request, new ExchangePoints.Listener() {
                @Override
                public void onSuccess(List<PointsVoucher> vouchers, int totalNPoints) {
                    view.hideLoading();
                    view.showSuccess(resLocator.getString(R.string.points_exchanged_msg));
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
            markErrors(request);
        }
    }

    /**
     * True exactly when getErrors returns no message.
     */
    private boolean validateFields(ExchangePointsRequest form) {
        List<String> errors = getErrors(form);
        return errors.isEmpty();
    }

    /**
     * Builds the list again and shows all messages as one error, one per line.
     */
    private void markErrors(ExchangePointsRequest form) {
        List<String> errors = getErrors(form);
        String joinedErrors = StringUtil.join("\n", errors);
        view.showError(joinedErrors);
    }

    /**
     * The code is checked first and the number of points second; an empty form yields both
     * messages, shown on two lines by markErrors.
     */
    private List<String> getErrors(ExchangePointsRequest form) {
        List<String> errors = new ArrayList<>();

        if (!form.hasCode()) {
            errors.add(resLocator.getString(R.string.barcode_empty_error));
        }

        if (!form.hasNumberOfPoints()) {
            errors.add(resLocator.getString(R.string.n_points_error));
        }

        return errors;
    }
}
