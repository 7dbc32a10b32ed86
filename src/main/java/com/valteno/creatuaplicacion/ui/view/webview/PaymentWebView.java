/*
 * Inflated from layout XML through the two-argument constructor. Its only change from WebView is
 * the editor check below.
 */
package com.valteno.creatuaplicacion.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the payment page. Inside a dialog a WebView gets no keyboard unless it says it is a
 * text editor, so the page's card fields could not be typed in.
 */
public class PaymentWebView extends WebView {

    public PaymentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true whatever the page has focused.
     */
    @Override public boolean onCheckIsTextEditor() {
        return true;
    }
}
