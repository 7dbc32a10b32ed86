/*
 * Shows a web page inside the fragment under the control of WebViewPresenter. During view creation
 * the fragment builds the user repository and a red-snackbar error reporter, then attaches itself
 * to the presenter as both view and navigator before initializing it. The presenter answers
 * through loadWebViewUrl, showError and showNoInternetMessage. Page-finished events from the
 * WebView go back to the presenter, so control loops fragment → presenter → fragment.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.WebViewPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.webview.CustomWebViewClient;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class WebViewFragment extends BaseFragment implements WebViewPresenter.MVPView, WebViewPresenter.Navigator {

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.rootView)
    View rootView;

    WebViewPresenter presenter;

    ShowError showError;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are read right after this call, so rootView must already be set when
        // super.onCreateView returns. Otherwise the snackbar reporter below is built on a null
        // view.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        UserRepository repository = MainModule.getUserRepository(getContext().getApplicationContext());

        showError = new ShowErrorRedSnackbarImpl(rootView);

        // View and navigator are attached before initialize, so any callback that initialize
        // triggers, such as loadWebViewUrl, reaches this fragment.
        presenter = new WebViewPresenter(getContext(), repository);
        presenter.setView(this);
        presenter.setNavigator(this);

        presenter.initialize();

        return v;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    /**
     * Configures the WebView for scripted, scrollable pages fitted to the screen width (wide
     * viewport plus overview mode), with zoom controls and extra windows turned off, then starts
     * loading the given URL.
     */
    @Override public void loadWebViewUrl(String webViewUrl) {
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(webViewUrl);

        // Each finished page load reports its URL to the presenter, which decides what happens
        // next.
        webView.setWebViewClient(new CustomWebViewClient(new CustomWebViewClient.Listener() {
            @Override public void onPageFinished(WebView webView, String url) {
                presenter.onPageLoadFinished(url);
            }
        }));
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    /**
     * Uses the same red snackbar as other errors, with the localized no-internet text.
     */
    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }
}
