/*
 * Registers a new user from a RegisterUserRequest; the Listener receives the created User or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterUser {
    void registerUser(RegisterUserRequest request, Listener listener);

    interface Listener {

        void onSuccess(User user);

        void onError(Exception e);
    }
}
