/*
 * Stores the logged-in User through a plain call or an async variant whose Listener reports
 * success or an error.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface InsertLoggedUser {

    void insertLoggedUser(User user);

    void insertLoggedUserAsync(User user, Listener listener);

    interface Listener {

        void onSuccess(User user);

        void onError(Exception exception);
    }
}
