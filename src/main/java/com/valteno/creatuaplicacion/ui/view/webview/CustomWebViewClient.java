/*
 * A WebViewClient that forwards each page-finished callback to the listener given at construction,
 * after the base handling runs.
 */
package com.valteno.creatuaplicacion.ui.view.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports each finished page to its Listener. Links stay inside the WebView, as with any client.
 */
public class CustomWebViewClient extends WebViewClient {

    public interface Listener {
        void onPageFinished(WebView view, String url);
    }

    Listener listener;

    public CustomWebViewClient(Listener listener) {
        this.listener = listener;
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The listener receives exactly the view and url that the WebView reported.
        listener.onPageFinished(view, url);
    }
}
