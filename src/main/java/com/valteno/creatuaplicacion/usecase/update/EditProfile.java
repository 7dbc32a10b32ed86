/*
 * Contract for saving a user's profile edits; the listener receives the resulting user, a
 * no-internet signal, or an error.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface EditProfile {

    interface Listener {
        void onSuccess(User user);

        void onNoInternetAvailable();

        void onError(Exception exception);
    }

    void editProfile(User user, Listener listener);

}
