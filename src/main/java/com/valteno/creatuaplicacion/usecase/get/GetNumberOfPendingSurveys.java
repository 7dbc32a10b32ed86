/*
 * Asynchronously counts pending surveys, handing the listener an int, an exception, or a
 * no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetNumberOfPendingSurveys {

    void getNumberOfPendingSurveys(Listener listener);

    interface Listener {
        void onSuccess(int numberOfSurveys);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
