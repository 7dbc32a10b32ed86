/*
 * Provides the Company in two forms: a callback form that can also report errors or no connection,
 * and a direct call with no failure path.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Company;

public interface GetCompany {

    void getCompany(Listener listener);

    /**
     * Synchronous form; returns whatever the source holds right now.
     */
    Company getCompany();

    interface Listener {
        void onSuccess(Company company);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
