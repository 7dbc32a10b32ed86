/*
 * Shows a success message; ShowSuccessSnackbarImpl displays it as a green snackbar.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowSuccess {
    void show(String message);
}
