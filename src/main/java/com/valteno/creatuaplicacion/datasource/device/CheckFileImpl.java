/*
 * Tells whether a file or folder exists at a given filesystem path.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.CheckFile;

import java.io.File;

public class CheckFileImpl implements CheckFile {

    Context context;

    public CheckFileImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean exists(String path) {
        // A null path returns false without touching the filesystem. File.exists is also true for
        // a directory, not only for a regular file.
        return path != null && new File(path).exists();
    }
}
