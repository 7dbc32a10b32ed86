/*
 * Resolves a numeric id for a User and reports it through onSuccess, or an exception through
 * onFailure; there is no connectivity callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.User;

public interface GetUserId {

    void getUserId(User user, Listener listener);

    interface Listener {
        void onSuccess(long userId);

        void onFailure(Exception e);
    }
}
