/*
 * Handles the legal terms screen. initialize builds three web page addresses from the app id, then
 * loads the app design to style the buttons' text color, background color and font where the
 * design provides them. Each click handler loads one of the prebuilt addresses into the view's web
 * view, so all three rely on initialize having run first.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class LegalTermsPresenter
        extends
        Presenter<LegalTermsPresenter.MVPView, LegalTermsPresenter.Navigator> {

    /*
        This is the class responsible to handle legal terms screen logic.
     */

    UserRepository userRepository;
    Context context;

    /**
     * Starts as an empty Design so the field is not null before the design request answers; a
     * successful load replaces it.
     */
    Design design = new Design();

    ResolveColor resolveColor;

    String legalNoticeUrl;
    String privacyPolicyUrl;
    String termsOfUseUrl;

    public LegalTermsPresenter(Context context,
                               UserRepository userRepository,
                               ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        // Build urls
        long idApp = userRepository.getAppId();
        // Each address is a fixed base path followed by the app id and a trailing slash. They are
        // built before the design request, so the buttons still work if loading the design fails.
        legalNoticeUrl = "https://admin.appbuilder.example/peticiones/get-aviso-legal/" + idApp + "/";
        privacyPolicyUrl = "https://admin.appbuilder.example/peticiones/get-politica-privacidad/" + idApp + "/";
        termsOfUseUrl = "https://admin.appbuilder.example/peticiones/get-condiciones-uso/" + idApp + "/";
        // Get design
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                design = obj;
                // Style button text color if available
                if (design.hasButtonTextColor()) {
                    // Unlike GuardDetailPresenter, which uses ResolveColor, colors here go through
                    // Color.parseColor. It accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for any other string.
                    int color = Color.parseColor(design.getButtonTextColor());
                    view.tintButtonsTextColor(color);
                }
                // Style button background color if available
                if (design.hasButtonBackgroundColor()) {
                    int backgroundColor = Color.parseColor(design.getButtonsBackgroundColor());
                    view.tintButtonsBackgroundColor(backgroundColor);
                }
                // Style button font family if available
                if (design.hasButtonsFontName()) {
                    view.setButtonsFont(design.getButtonsFontName());
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed design load leaves the buttons with their default styling, and the
                // legal page addresses are unaffected.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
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

    public void onLegalNoticeButtonClicked() {
        view.loadUrlInWebView(legalNoticeUrl);
    }

    public void onPrivacyPolicyButtonClicked() {
        view.loadUrlInWebView(privacyPolicyUrl);
    }

    public void onTermsOfUseButtonClicked() {
        view.loadUrlInWebView(termsOfUseUrl);
    }

    public interface MVPView extends AbsMVPView {

        void loadUrlInWebView(String url);

        void tintButtonsTextColor(int color);

        void tintButtonsBackgroundColor(int backgroundColor);

        void setButtonsFont(String fontFamily);

        void showError(String message);

    }

    public interface Navigator extends AbsNavigator {
    }
}
