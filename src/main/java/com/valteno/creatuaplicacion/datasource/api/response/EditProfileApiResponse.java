/*
 * Wraps the usuario entry returned after a profile edit; parseUser gives its User, or an empty
 * User when the answer carries none.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.UserApiEntry;
import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileApiResponse extends GenericApiResponse {
    UserApiEntry usuario;

    public User parseUser() {
        return usuario != null ? usuario.parseUser() : new User();
    }
}
