/*
 * Carries the single encuesta entry an insert returns, read through parseSurvey with its
 * questions; isSuccessful tells a real result from the empty fallback.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

public class InsertSurveyApiResponse extends GenericApiResponse {
    SurveyApiEntry encuesta;

    /**
     * A response without the entry gives an empty Survey.
     */
    public Survey parseSurvey() {
        return encuesta != null ? encuesta.parseSurvey() : new Survey();
    }
}
