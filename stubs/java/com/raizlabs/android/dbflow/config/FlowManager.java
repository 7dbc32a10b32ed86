// Stand-in for DBFlow 3's FlowManager (the library is not served here). init() loads the app's
// generated GeneratedDatabaseHolder by name, as DBFlow's start-up does; the rest looks up databases
// and model adapters. It also runs the async queries and saves: one background queue, results
// handed back on the main thread.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlowManager {

    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;
    private static ExecutorService queue;
    private static Handler mainHandler;

    /** A later init (a new Application) closes the databases the earlier one opened. */
    public static synchronized void init(FlowConfig config) {
        if (holder != null) {
            holder.close();
        }
        context = config.getContext();
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init() has not been called");
        }
        return context;
    }

    private static DatabaseHolder holder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init() has not been called");
        }
        return holder;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder().getDatabaseForTable(table);
        if (database == null) {
            // Throws IllegalArgumentException here, where the library throws its
            // InvalidDBConfiguration.
            throw new IllegalArgumentException("No database holds table " + table);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    /** Runs work on the single background queue, one item after another in call order. */
    public static synchronized void runAsync(final Runnable work) {
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "DBFlow Transaction Queue");
                thread.setDaemon(true);
                return thread;
            });
        }
        queue.execute(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                // A failure is only logged here; the library's transactions can pass it to an
                // error callback instead.
                Log.e("DBFlow", "Async transaction failed", e);
            }
        });
    }

    public static synchronized void postToMain(Runnable result) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(result);
    }
}
