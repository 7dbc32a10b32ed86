/*
 * Unregisters push for a User and answers through a Listener, with the resulting User on success
 * or an Exception on failure.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.User;

public interface UnregisterPush {
    /**
     * Same shape as RegisterPush: on success a User comes back, with no separate offline callback.
     */
    void unregisterPush(User user, Listener listener);

    interface Listener {

        void onSuccess(User user);

        void onError(Exception e);
    }
}
