/*
 * Registers a User for push and reports the User or an exception to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterPush {
    void registerPush(User user, Listener listener);

    interface Listener {

        void onSuccess(User user);

        void onError(Exception e);
    }
}
