/*
 * Looks up a single survey by its id and passes the survey, an exception, or a no-internet signal
 * to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

public interface GetSurveyById {
    void getSurveyById(long id, Listener listener);

    interface Listener {
        void onSuccess(Survey survey);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
