/*
 * Inserts a Survey on behalf of a User, and the Listener receives the resulting Survey or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;

public interface InsertSurvey {
    void insertSurvey(User user, Survey survey, Listener listener);

    interface Listener {

        void onSuccess(Survey survey);

        void onError(Exception e);
    }
}
