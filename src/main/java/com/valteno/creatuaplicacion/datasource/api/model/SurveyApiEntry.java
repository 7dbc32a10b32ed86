/*
 * Converts one survey into a Survey, flattening respondida to a boolean and parsing each nested
 * QuestionApiEntry through parseQuestion. SurveysApiResponse and InsertSurveyApiResponse both
 * build their surveys with it.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.ArrayList;
import java.util.List;

/**
 * idApp becomes the survey's parent id, which the answer is sent with. respondida is positive once
 * the requesting user has answered it.
 */
public class SurveyApiEntry {
    long idEncuesta;
    long idApp;
    String titulo = "";
    String descripcion = "";
    String path = "";
    int width;
    int height;
    int respondida;
    List<QuestionApiEntry> preguntas;

    public Survey parseSurvey() {
        Survey obj = new Survey();
        obj.setId(idEncuesta);
        obj.setParentId(idApp);
        obj.setTitle(titulo);
        obj.setDescription(descripcion);
        obj.setImagePath(path);
        obj.setWidth(width);
        obj.setHeight(height);
        // Any positive respondida marks the survey as replied, while 0 leaves it unanswered.
        obj.setReplied(respondida > 0);
        List<Question> questions = new ArrayList<>();
        // Without preguntas the survey gets an empty question list, never null; the questions keep
        // the order in which they were sent.
        if (preguntas != null) {
            for (QuestionApiEntry e : preguntas) {
                questions.add(e.parseQuestion());
            }
        }
        obj.setQuestions(questions);
        return obj;
    }
}
