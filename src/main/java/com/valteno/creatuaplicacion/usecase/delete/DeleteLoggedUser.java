/*
 * Deletes the logged user, taking no arguments and giving no result.
 */
package com.valteno.creatuaplicacion.usecase.delete;

public interface DeleteLoggedUser {
    void delete();
}
