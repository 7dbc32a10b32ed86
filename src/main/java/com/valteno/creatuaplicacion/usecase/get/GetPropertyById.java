/*
 * Looks up one property by its numeric id and reports the property, an exception, or missing
 * connectivity to a Listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Property;

public interface GetPropertyById {

    void getPropertyById(long id, Listener listener);

    interface Listener {
        void onSuccess(Property property);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }
}
