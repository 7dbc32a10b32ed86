/*
 * Creates an address from a CreateAddressRequest and reports the created CustomAddress, an
 * exception, or missing connectivity to the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

public interface CreateAddress {

    void createAddress(CreateAddressRequest createAddressRequest, Listener listener);

    interface Listener {
        void onSuccess(CustomAddress customAddress);

        void onError(Exception e);

        void onNoInternetAvailable();
    }
}
