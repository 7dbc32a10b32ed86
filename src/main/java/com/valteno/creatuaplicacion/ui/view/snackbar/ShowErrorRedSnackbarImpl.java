/*
 * Implements ShowError with a Snackbar on the given view. Each call builds a new bar, tints it
 * with the error colour resource and then shows it.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.usecase.ShowError;

/**
 * Shows an error as a long snackbar with a red background, anchored to the given view.
 */
public class ShowErrorRedSnackbarImpl implements ShowError {

    View view;

    public ShowErrorRedSnackbarImpl(View view) {
        this.view = view;
    }

    @Override public void showError(String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Tints the bar itself through getView(), resolving the colour from the anchor view's
        // context on every call.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_error_background));
        snackbar.show();
    }
}
