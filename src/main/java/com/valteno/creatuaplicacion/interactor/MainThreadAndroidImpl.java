/*
 * Implements MainThread on top of a View, whose postDelayed queues the runnable on the UI thread.
 */
package com.valteno.creatuaplicacion.interactor;

import android.view.View;

import com.valteno.creatuaplicacion.interactor.command.MainThread;

/**
 * Posts through the given view, so the runnable runs on the main looper.
 */
public class MainThreadAndroidImpl implements MainThread {
    View view;

    public MainThreadAndroidImpl(View view) {
        this.view = view;
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        // The boolean from View.postDelayed is dropped, so a post that could not be queued is not
        // reported.
        view.postDelayed(runnable, delayMillis);
    }
}
