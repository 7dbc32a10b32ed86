/*
 * Shows a WebView and three legal-document buttons, and leaves every decision to
 * LegalTermsPresenter. onCreateView builds the error snackbar, the user repository and the
 * presenter, and registers the fragment as both its view and its navigator. It then calls
 * initialize, after which the presenter drives the screen through loadUrlInWebView, the tint
 * methods, setButtonsFont and showError. Each button click goes straight to the presenter, which
 * chooses what to show next.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LegalTermsPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.webview.CustomWebViewClient;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class LegalTermsFragment extends BaseFragment
    implements LegalTermsPresenter.MVPView, LegalTermsPresenter.Navigator {

  @Bind(R.id.legal_terms_webView) WebView webView;
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.legal_terms_btn_terms_of_use) Button btnTermsOfUse;
  @Bind(R.id.legal_terms_btn_privacy_policy) Button btnPrivacyPolicy;
  @Bind(R.id.legal_terms_btn_legal_notice) Button btnLegalNotice;
  ShowError showError;

  UserRepository userRepository;
  LegalTermsPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This must run first: the next line reads the bound rootView, so the layout from getLayoutId
    // has to be inflated and bound already.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    showError = new ShowErrorRedSnackbarImpl(rootView);
    userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
    presenter = new LegalTermsPresenter(getContext(), userRepository, new ResolveColorAndroidImpl());
    // The view and navigator are set before initialize, so any callback the presenter makes during
    // initialize reaches this fragment.
    presenter.setView(this);
    presenter.setNavigator(this);

    presenter.initialize();

    return v;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_legal_terms;
  }

  //*********************************************************************************************
  //  UI INTERACTION
  //*********************************************************************************************

  @OnClick(R.id.legal_terms_btn_terms_of_use)
  public void onClickTermsOfUse() {
    presenter.onTermsOfUseButtonClicked();
  }

  @OnClick(R.id.legal_terms_btn_privacy_policy)
  public void onClickPrivacyPolicy() {
    presenter.onPrivacyPolicyButtonClicked();
  }

  @OnClick(R.id.legal_terms_btn_legal_notice)
  public void onClickLegalNotice() {
    presenter.onLegalNoticeButtonClicked();
  }

  //*********************************************************************************************
  //  MVPView
  //*********************************************************************************************
  @SuppressLint("SetJavaScriptEnabled")
  @Override public void loadUrlInWebView(String uri) {
    // The settings are reapplied on every load. Wide viewport with overview mode scales a page to
    // fit the screen width, while zoom controls and extra windows stay off.
    WebSettings webSettings = webView.getSettings();
    webSettings.setBuiltInZoomControls(false);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportMultipleWindows(false);
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    // Each load installs a new client, and its page-finished callback does nothing.
    webView.setWebViewClient(new CustomWebViewClient(new CustomWebViewClient.Listener() {
      @Override public void onPageFinished(WebView view, String url) {
        // empty
      }
    }));
    webView.loadUrl(uri);
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  /**
   * The same color goes to all three buttons, so they always match.
   */
  @Override public void tintButtonsBackgroundColor(@ColorInt int backgroundColor) {
    btnLegalNotice.setBackgroundColor(backgroundColor);
    btnPrivacyPolicy.setBackgroundColor(backgroundColor);
    btnTermsOfUse.setBackgroundColor(backgroundColor);
  }

  @Override public void tintButtonsTextColor(@ColorInt int textColor) {
    btnLegalNotice.setTextColor(textColor);
    btnPrivacyPolicy.setTextColor(textColor);
    btnTermsOfUse.setTextColor(textColor);
  }

  @Override public void setButtonsFont(String buttonsFont) {
    // A new FontFactory is built on each call. The font name resolves to one Typeface, which is
    // shared by all three buttons.
    FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
    Typeface typeface = fontFactory.getTypeface(buttonsFont);
    btnTermsOfUse.setTypeface(typeface);
    btnPrivacyPolicy.setTypeface(typeface);
    btnLegalNotice.setTypeface(typeface);
  }
}
