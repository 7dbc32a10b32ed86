/*
 * Requests a list of surveys and reports it through a Listener with error and no-internet
 * outcomes; the interface is marked deprecated.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.List;

@Deprecated
public interface GetSurveys {
    void getSurveys(Listener listener);

    interface Listener {
        void onSuccess(List<Survey> surveys);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
