/*
 * Reports whether the app currently holds a given Android runtime permission.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valteno.creatuaplicacion.usecase.get.CheckPermission;

public class CheckPermissionImpl implements CheckPermission {

    Context context;

    public CheckPermissionImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        // Any result other than PERMISSION_GRANTED, such as a denial, yields false. The check only
        // reads the state and never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
