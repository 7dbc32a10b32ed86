/*
 * Shows an error message to the user, either as a toast or as a red snackbar.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowError {
    void showError(String message);
}
