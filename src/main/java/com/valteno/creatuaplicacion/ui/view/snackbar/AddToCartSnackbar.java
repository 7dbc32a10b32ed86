/*
 * Shows a long snackbar on the given view with one action button. Tapping the button runs the
 * command passed at construction, and each show call makes a new snackbar.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.valteno.creatuaplicacion.interactor.command.Command;

/**
 * Snackbar telling that a product went into the cart. Its action button runs the given command.
 */
public class AddToCartSnackbar {

    View view;
    Command command;

    public AddToCartSnackbar(Context context, View view, Command command) {
        this.view = view;
        this.command = command;
    }

    public void show(String message, String actionLabel) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(actionLabel, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The command runs only when the action is tapped, not when the bar times
                        // out or is swiped away.
                        command.execute();
                    }
                })
                .show();
    }
}
