/*
 * Requests the surveys for the given User; the Listener receives the survey list, an exception, or
 * a no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserSurveys {
    void getUserSurveys(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Survey> surveys);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
