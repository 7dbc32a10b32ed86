/*
 * Carries only the survey count numero on top of the success flags.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class NumberOfSurveysApiResponse extends GenericApiResponse {
    int numero;

    public int getNumberOfSurveys() {
        return numero;
    }
}
