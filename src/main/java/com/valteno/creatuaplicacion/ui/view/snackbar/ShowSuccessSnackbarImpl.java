/*
 * Implements ShowSuccess with a Snackbar on the given view. Each call builds a new bar, tints it
 * with the success colour resource and then shows it.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

/**
 * Shows a confirmation as a long snackbar with a green background, anchored to the given view.
 */
public class ShowSuccessSnackbarImpl implements ShowSuccess {

    View view;

    public ShowSuccessSnackbarImpl(View view) {
        this.view = view;
    }

    @Override public void show(String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Tints the bar itself through getView(), resolving the colour from the anchor view's
        // context on every call.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_success_background));
        snackbar.show();
    }
}
