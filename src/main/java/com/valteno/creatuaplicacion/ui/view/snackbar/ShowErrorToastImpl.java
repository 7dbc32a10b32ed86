/*
 * Implements ShowError with a toast, so it needs only a Context and no anchor view. Each call
 * shows a new long toast.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.content.Context;
import android.widget.Toast;

import com.valteno.creatuaplicacion.usecase.ShowError;

/**
 * Shows an error as a long toast, for screens without a view to anchor a snackbar.
 */
public class ShowErrorToastImpl implements ShowError {

    Context context;

    public ShowErrorToastImpl(Context context) {
        this.context = context;
    }

    /**
     * The message is passed unchanged, and nothing stops toasts from stacking when called
     * repeatedly.
     */
    @Override public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
