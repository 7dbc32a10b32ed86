/*
 * Authenticates a User and reports the resulting User, an exception, or a no-internet signal to
 * the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface Authenticate {
    void authenticate(User user, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }
}
