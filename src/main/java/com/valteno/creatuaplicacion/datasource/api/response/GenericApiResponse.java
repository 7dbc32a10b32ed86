/*
 * Base of every answer type here; subclasses add their payload fields and parse methods on top of
 * these two.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

/**
 * Fields every backend response carries: resultado is 1 on success, mensaje holds the error text.
 */
public class GenericApiResponse {
    int resultado;
    String mensaje;

    public boolean isSuccessful() {
        // Any value other than 1 counts as failure, including the int default of 0 when resultado
        // was never set.
        return resultado == 1;
    }

    public String getErrorMessage() {
        return mensaje;
    }
}
