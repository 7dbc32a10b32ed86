/*
 * Carries the Question a text-answer row shows. TextQuestionRenderer reads it in render and writes
 * typed answers into it, and ChoiceQuestionListEntity reuses it.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class TextQuestionListEntity extends ListEntity {
    Question question;

    public Question getQuestion() {
        return question;
    }

    public TextQuestionListEntity(Question question) {
        this.question = question;
    }
}
