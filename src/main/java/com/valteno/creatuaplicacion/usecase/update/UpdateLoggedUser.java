/*
 * Contract for updating the logged-in user: one call returns nothing, the async variant reports
 * the user or an error to a listener.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface UpdateLoggedUser {

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);
    }

    void updateLoggedUser(User user);

    void updateLoggedUserAsync(User user, Listener listener);

}
