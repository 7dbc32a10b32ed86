/*
 * A list entity holding one Question. It extends ListEntity directly, not TextQuestionListEntity,
 * so casts to that type do not accept it.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class NumericQuestionListEntity extends ListEntity {
    Question question;

    public Question getQuestion() {
        return question;
    }

    public NumericQuestionListEntity(Question question) {
        this.question = question;
    }
}
