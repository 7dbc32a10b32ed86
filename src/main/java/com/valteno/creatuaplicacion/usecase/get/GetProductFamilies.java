/*
 * Loads the product Family list asynchronously, with separate callbacks for the list, an exception
 * and a missing connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Family;

import java.util.List;

public interface GetProductFamilies {

    void getProductFamilies(Listener listener);

    interface Listener {
        void onSuccess(List<Family> families);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
