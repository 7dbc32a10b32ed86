/*
 * Loads the CustomField list asynchronously; results, exceptions and lack of connectivity each
 * arrive through their own callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CustomField;

import java.util.List;

public interface GetCustomFields {

    void getCustomFields(Listener listener);

    interface Listener {
        void onSuccess(List<CustomField> customFields);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
