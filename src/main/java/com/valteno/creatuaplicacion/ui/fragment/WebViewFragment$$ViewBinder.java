/*
 * Binds WebViewFragment's webView and rootView fields through ButterKnife, looking both up by id
 * in the given source, and sets both back to null on unbind so the fragment drops its view
 * references.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.rootView = null;
  }
}
