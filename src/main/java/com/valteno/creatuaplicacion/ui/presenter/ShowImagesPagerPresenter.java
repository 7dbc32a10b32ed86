/*
 * Tints the back button of the image pager with the design's header colour once the design loads,
 * choosing between the Lollipop and earlier variants from sdkVersion. Design errors and lost
 * connectivity are reported to the view, and back clicks only ask the navigator to close the
 * pager.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class ShowImagesPagerPresenter extends Presenter<ShowImagesPagerPresenter.MVPView, ShowImagesPagerPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    ResolveColor resolveColor;
    /**
     * Defaults to the device SDK level; onSdkVersionReceived can replace it, and that choice takes
     * effect on the next initialize.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public ShowImagesPagerPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Without a header colour nothing is tinted and the back button keeps its default
                // look.
                if (design.hasHeaderColor()) {
                    String headerColor = design.getHeaderColor();
                    int color = resolveColor.resolveColor(headerColor);

                    // Example: on API 21 or newer tintBackButtonLollipop is called; on API 19
                    // tintBackButton gets the same resolved colour.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintBackButtonLollipop(color);
                    } else {
                        view.tintBackButton(color);
                    }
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

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onSdkVersionReceived(int version) {
        sdkVersion = version;
    }

    public void onBackClicked() {
        navigator.closeImagesPager();
    }

    public interface MVPView extends AbsMVPView {
        void tintBackButtonLollipop(int color);
        void tintBackButton(int color);
        void showError(String message);
        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {
        void closeImagesPager();
    }
}
