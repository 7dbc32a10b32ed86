/*
 * Loads the Portage items for a GetPortagesRequest asynchronously, answering with the list, an
 * exception, or a no-internet signal, each through its own listener method.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Portage;

import java.util.List;

public interface GetPortages {

    void getPortages(GetPortagesRequest request, Listener listener);

    /**
     * Failures arrive through onFailure, not onError.
     */
    interface Listener {
        void onSuccess(List<Portage> portages);

        void onFailure(Exception e);

        void onNoInternetAvailable();
    }
}
