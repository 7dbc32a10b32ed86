/*
 * Loads the Guard list asynchronously, with separate callbacks for the list, an exception and a
 * missing internet connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.List;

public interface GetGuards {

    void getGuards(Listener listener);

    interface Listener {
        void onSuccess(List<Guard> guards);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
