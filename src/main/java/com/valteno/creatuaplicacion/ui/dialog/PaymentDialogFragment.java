/*
 * Shows a dialog holding a web view that loads the URL given to newInstance. The dialog cannot be
 * cancelled by the user unless a caller later allows it. The URL is kept both in a field and in
 * the arguments bundle. onCreateDialog reads it back from the arguments, so setArguments has to
 * come before setUrl, as newInstance does. setCancelable is overridden so that a later change also
 * reaches the dialog that is already showing.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.webview.PaymentWebView;

public class PaymentDialogFragment extends DialogFragment {

    @Bind(R.id.redsys_webview)
    PaymentWebView webView;

    private static final String ARG_URL = "url";

    String url;

    AlertDialog dialog;

    /* region Miembros estáticos */
    public static PaymentDialogFragment newInstance(String url) {
        PaymentDialogFragment f = new PaymentDialogFragment();

        Bundle args = new Bundle();

        // Must come before setUrl, which writes into this bundle.
        f.setArguments(args);
        f.setUrl(url);
        // The dialog starts non-cancelable, so back presses and outside taps do not close it until
        // setCancelable(true) is called.
        f.setCancelable(false);

        return f;
    }

    public void setUrl(String url){
        this.url = url;
        // Also kept in the arguments, so a fragment that the system recreates still has it.
        getArguments().putString(ARG_URL, url);
    }
    /* endregion */

    /* region Ciclo de vida */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_redsys, null);

        view.requestFocus(View.FOCUS_DOWN);

        ButterKnife.bind(this, view);

        url = getArguments().getString(ARG_URL);
        configureWebView(url);

        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .create();

        return dialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // super keeps the fragment's own flag, which it applies to the dialog when that is shown.
        super.setCancelable(cancelable);
        // Before the fragment is added or before onCreateDialog has run, dialog is null, and only
        // the fragment's own flag changes.
        if(isAdded() && dialog != null){
            dialog.setCancelable(cancelable);
        }
    }
    /* endregion */

    /* region Métodos privados */
    private void configureWebView(String url) {
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        WebViewClient webViewClient = new WebViewClient();

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any press or release moves focus to the web view, so text inputs on the page can
                // take the keyboard. Returning false leaves the event to the web view's own
                // handling.
                if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP){
                    v.requestFocus(View.FOCUS_DOWN);
                }
                return false;
            }
        });
    }
    /* endregion */
}
