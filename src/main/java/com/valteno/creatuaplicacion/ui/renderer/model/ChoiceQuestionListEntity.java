/*
 * Wraps a Question just as TextQuestionListEntity does. Only the type differs, so
 * TextQuestionRenderer's casts accept it too.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;

public class ChoiceQuestionListEntity extends TextQuestionListEntity {

    public ChoiceQuestionListEntity(Question question) {
        super(question);
    }
}
