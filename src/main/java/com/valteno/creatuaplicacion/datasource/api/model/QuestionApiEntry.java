/*
 * Converts one survey question into a Question, keeping tipo as its raw integer and passing
 * opciones on as the option list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * tipo: 1 text, 2 numeric, 3 choice among opciones.
 */
public class QuestionApiEntry {
    long idPregunta;
    String titulo = "";
    int tipo;
    List<String> opciones;

    public Question parseQuestion() {
        Question obj = new Question();
        obj.setId(idPregunta);
        obj.setTitle(titulo);
        obj.setType(tipo);
        // A question sent without opciones gets an empty list, so callers need no null check
        // before reading the options.
        obj.setOptions(opciones != null ? opciones : new ArrayList<String>());
        return obj;
    }
}
