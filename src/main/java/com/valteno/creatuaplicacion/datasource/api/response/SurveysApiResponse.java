/*
 * Turns the encuestas list into Survey objects through SurveyApiEntry.parseSurvey, each with its
 * questions, in the order sent; without encuestas the result is an empty list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.ArrayList;
import java.util.List;

public class SurveysApiResponse extends GenericApiResponse {
    List<SurveyApiEntry> encuestas;

    public List<Survey> parseSurveys() {
        List<Survey> list = new ArrayList<>();
        if (encuestas != null) {
            for (SurveyApiEntry e : encuestas) {
                list.add(e.parseSurvey());
            }
        }
        return list;
    }
}
