/*
 * Gives the absolute filesystem path of the app's PDF folder as a string.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;

/**
 * The folder is the one App keeps for PDFs.
 */
public class GetPdfFolderImpl implements GetPdfFolder {

    Context context;

    public GetPdfFolderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getPdfFolder() {
        // The application object must be App, or this cast throws ClassCastException. The path is
        // looked up afresh on every call.
        return ((App) context.getApplicationContext()).getPdfDirectory().getAbsolutePath();
    }
}
