/*
 * Binds the legal terms layout's five views to the matching fields of a LegalTermsFragment and
 * wires each of its three buttons to the fragment's click handler. The fragment's layout must be
 * inflated before bind runs, because each lookup uses findRequiredView, which fails when the id is
 * missing. unbind clears the same five fields but leaves the click listeners attached to the
 * views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LegalTermsFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.LegalTermsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only describes the binding, so an error for a missing view names the field
    // and handler involved.
    view = finder.findRequiredView(source, R.id.legal_terms_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.legal_terms_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.legal_terms_btn_terms_of_use, "field 'btnTermsOfUse' and method 'onClickTermsOfUse'");
    target.btnTermsOfUse = finder.castView(view, R.id.legal_terms_btn_terms_of_use, "field 'btnTermsOfUse'");
    // The debouncing listener ignores a second tap that lands before the first click has been
    // handled, so one quick double tap reaches onClickTermsOfUse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTermsOfUse();
      }
    });
    view = finder.findRequiredView(source, R.id.legal_terms_btn_privacy_policy, "field 'btnPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.btnPrivacyPolicy = finder.castView(view, R.id.legal_terms_btn_privacy_policy, "field 'btnPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.legal_terms_btn_legal_notice, "field 'btnLegalNotice' and method 'onClickLegalNotice'");
    target.btnLegalNotice = finder.castView(view, R.id.legal_terms_btn_legal_notice, "field 'btnLegalNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickLegalNotice();
      }
    });
  }

  /**
   * Only the field references are dropped here; the views keep their listeners, which still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.rootView = null;
    target.btnTermsOfUse = null;
    target.btnPrivacyPolicy = null;
    target.btnLegalNotice = null;
  }
}
