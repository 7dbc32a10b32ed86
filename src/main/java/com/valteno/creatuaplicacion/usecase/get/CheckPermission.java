/*
 * Contract for a synchronous yes-or-no check on whether a named permission is granted.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckPermission {
    /**
     * Takes a permission name such as Manifest.permission.CAMERA.
     */
    boolean isPermissionGranted(String permission);
}
