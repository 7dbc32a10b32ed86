/*
 * Mock RegisterUser that skips any registration and immediately reports the request's own user
 * back to the listener as the result.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

public class RegisterUserMockImpl implements RegisterUser {

    @Override
    public void registerUser(RegisterUserRequest request, Listener listener) {
        listener.onSuccess(request.getUser());
    }
}
