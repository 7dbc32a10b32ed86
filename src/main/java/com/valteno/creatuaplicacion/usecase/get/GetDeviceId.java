/*
 * Returns a device id string synchronously, with no failure callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetDeviceId {
    String getDeviceId();
}
