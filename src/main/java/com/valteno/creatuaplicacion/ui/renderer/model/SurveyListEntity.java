/*
 * Wraps one Survey as a list row, with an optional weak link to the Design that styles it. Only
 * the survey has a setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class SurveyListEntity extends ListEntity {

    Survey survey;
    /**
     * Weakly held, so the Design may be collected and get() may then return null.
     */
    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    /**
     * Leaves designWeakRef null, so getDesignWeakRef returns null.
     */
    public SurveyListEntity(Survey survey) {
        this.survey = survey;
    }

    public SurveyListEntity(Survey survey, WeakReference<Design> designWeakRef) {
        this.survey = survey;
        this.designWeakRef = designWeakRef;
    }
}
