/*
 * Runs the login form. initialize sets the toolbar title and a white icon, then asks the
 * repository for the design and tints the toolbar and buttons with whichever colours it has.
 * onSendButtonClicked gathers local validation errors first. Only when there are none does it show
 * loading, stamp the app id, device id and push token onto the given User, and call authenticate.
 * Each of authenticate's three outcomes hides loading before showing a message. On success the
 * navigator closes the screen 2000 ms later, so the success text stays visible. The view and
 * navigator must be set before initialize, because every callback uses them.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the login form: it applies the design, validates email and password and authenticates
 * against the backend, which stores the user. On success the screen closes after a short delay.
 */
public class LoginPresenter extends Presenter<LoginPresenter.MVPView, LoginPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);

        void hideSoftKeyboard();

        void showError(String error);

        void showLoading();

        void hideLoading();

        void showSuccess(String message);

        void tintToolbar(String rgb);

        void tintButtons(String rgb);

        void fillEmailField(String email);

        void fillPasswordField(String password);

        void tintToolbarIcon(String rgb);
    }

    public interface Navigator extends AbsNavigator {
        void closeAndReturnSuccessAfter(long delayMillis);
    }

    /**
     * Supplies every user-facing string, including the no-internet message and the success text
     * with its email parameter.
     */
    ResLocator resLocator;
    UserRepository userRepository;
    /**
     * Queried on each send rather than once, so every authentication request carries the current
     * app id.
     */
    GetAppId getAppId;

    public LoginPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.log_in));
        view.tintToolbarIcon(CT.WHITE);
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Each colour is optional and checked on its own; a design with only a button
                // colour tints the buttons and leaves the toolbar as it was.
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }
                if (design.hasButtonBackgroundColor()) {
                    view.tintButtons(design.getButtonsBackgroundColor());
                }
            }

            @Override
            public void onError(Exception exception) {
                // A failed design lookup shows its message, but the form stays usable with default
                // colours.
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
     * App id, device id and token are added only after validation; the backend checks email and
     * password and its error message is shown as it comes.
     */
    public void onSendButtonClicked(final User user) {
        // Both checks run before returning, so an empty email and an empty password produce one
        // message with two lines joined by a newline.
        List<String> errors = new ArrayList<>();
        if (!user.hasEmail()) errors.add(resLocator.getString(R.string.form_email_empty));
        if (!user.hasPassword()) errors.add(resLocator.getString(R.string.password_empty_error));
        if (!errors.isEmpty()) {
            view.showError(StringUtil.join("\n", errors));
            return;
        }

        // Loading is shown before the request starts, which is why each of the three callbacks
        // below hides it as its first step.
        view.hideSoftKeyboard();
        view.showLoading();
        // The caller's User object itself is changed; a repeated send overwrites these three
        // fields with the current values.
        user.setAppId(getAppId.getAppId());
        user.setDeviceId(userRepository.getDeviceId());
        user.setGcmToken(userRepository.getFcmToken());
        userRepository.authenticate(user, new Authenticate.Listener() {
            @Override
            public void onSuccess(User loggedUser) {
                view.hideLoading();
                // The email in the message comes from the user the backend returns, not from the
                // form.
                view.showSuccess(resLocator.getString(R.string.logged_in_param, loggedUser.getEmail()));
                // The 2000 ms delay keeps the success message on screen before the screen closes
                // with a success result.
                navigator.closeAndReturnSuccessAfter(2000);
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
    }

    /**
     * Like the sign-up title, a long press fills the form with the (empty) debug values.
     */
    public void onTitleLabelLongClicked() {
        view.fillEmailField("");
        view.fillPasswordField("");
    }

    /**
     * Only dismisses the keyboard; no validation or other state is touched.
     */
    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }
}
