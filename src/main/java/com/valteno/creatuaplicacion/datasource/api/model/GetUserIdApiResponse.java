/*
 * Holds the numeric user id from a response and returns it through getId.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

public class GetUserIdApiResponse {
    long iduserapp;

    public long getId() {
        return iduserapp;
    }
}
