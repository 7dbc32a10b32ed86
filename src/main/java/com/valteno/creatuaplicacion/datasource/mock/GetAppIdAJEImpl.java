/*
 * Mock GetAppId that always answers with the fixed value in AJE_APP_ID, both directly and through
 * the listener, which it calls synchronously.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.usecase.get.GetAppId;

public class GetAppIdAJEImpl implements GetAppId {

    int AJE_APP_ID = 78;

    @Override
    public long getAppId() {
        return AJE_APP_ID;
    }

    @Override
    public void getAppIdAsync(Listener listener) {
        listener.onSuccess(AJE_APP_ID);
    }
}
