/*
 * Gives the logged-in User directly or through a success-only callback, plus a boolean check for
 * whether one is logged in.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.User;

public interface GetLoggedUser {

    User getLoggedUser();

    boolean isUserLogged();

    void getLoggedUserAsync(Listener listener);

    interface Listener {
        void onSuccess(User user);
    }
}
