/*
 * Application entry point that initialises the DBFlow database layer before any component runs,
 * and hands out the private folder where PDFs are kept.
 */
package com.valteno.creatuaplicacion.global;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Done in onCreate so that database access from any activity or service finds FlowManager
        // ready.
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    /**
     * Folder for downloaded PDFs, inside the app's private files; created on first use.
     */
    public File getPdfDirectory() {
        File directory = new File(getFilesDir(), CT.PDF_FOLDER);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
