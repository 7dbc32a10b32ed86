/*
 * Screen logic for an embedded web page. initialize fetches the company through UserRepository
 * and, on success, passes the company's web view URL to the view. A failure or a missing
 * connection is reported through the view instead. The lifecycle hooks and the page-finished
 * callback do nothing, so the repository is the only state this presenter holds.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

/**
 * Web section: loads the company's web-view URL.
 */
public class WebViewPresenter extends Presenter<WebViewPresenter.MVPView, WebViewPresenter.Navigator> {

    /**
     * Package-visible and assigned once, in the constructor.
     */
    UserRepository userRepository;

    public WebViewPresenter(Context context, UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * The callbacks read the view field when the answer arrives, so the view must be set by then.
     */
    @Override public void initialize() {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company company) {
                // The URL is forwarded as the company returns it; this presenter does no checking
                // or rewriting.
                view.loadWebViewUrl(company.getWebViewUrl());
            }

            @Override public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override public void resume() {
    }

    @Override public void pause() {
    }

    @Override public void destroy() {
    }

    /**
     * Nothing follows a finished page.
     */
    public void onPageLoadFinished(String url) {
    }

    public interface MVPView extends AbsMVPView {
        void loadWebViewUrl(String url);

        void showError(String message);

        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {
    }
}
