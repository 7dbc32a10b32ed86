/*
 * Requests the addresses described by a UserAddressesRequest and delivers them to a Listener;
 * failures arrive through onFailure, not onError, and a separate callback signals no internet.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;

import java.util.List;

public interface GetUserAddresses {
    void getUserAddresses(UserAddressesRequest userAddressesRequest, Listener listener);

    interface Listener {

        void onSuccess(List<CustomAddress> addresses);

        void onFailure(Exception e);

        void onNoInternetAvailable();
    }
}
