/*
 * Binds the payment dialog's web view. bind finds the required view by id, casts it to
 * PaymentWebView and stores it on webView, failing if the layout lacks it. unbind clears the
 * field.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.webview.PaymentWebView;

public class PaymentDialogFragment$$ViewBinder<T extends PaymentDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redsys_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.redsys_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
