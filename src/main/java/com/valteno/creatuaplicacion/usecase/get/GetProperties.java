/*
 * Requests the properties that match a PropertyFilter and hands the outcome to a Listener as a
 * property list, an exception, or a no-internet signal.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;

import java.util.List;

public interface GetProperties {

    void getProperties(PropertyFilter propertyFilter, Listener listener);

    interface Listener {
        void onSuccess(List<Property> props);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
