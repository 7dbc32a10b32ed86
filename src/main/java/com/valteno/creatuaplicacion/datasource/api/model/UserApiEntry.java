/*
 * Copies the user record the backend returns into a User, one field per setter with no conversion.
 * The authenticate, register and edit-profile responses all parse their usuario through it.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.User;

public class UserApiEntry {
    long id;
    String nombre;
    String apellidos;
    String email;
    String direccion;
    String cp;
    String ciudad;
    String provincia;
    String pais;
    String telefono;
    String path;

    public User parseUser() {
        User obj = new User();
        obj.setId(id);
        obj.setName(nombre);
        obj.setSurname(apellidos);
        obj.setEmail(email);
        obj.setAddress(direccion);
        obj.setZipCode(cp);
        obj.setCity(ciudad);
        obj.setProvince(provincia);
        obj.setCountry(pais);
        obj.setTelephone(telefono);
        obj.setImagePath(path);
        return obj;
    }
}
