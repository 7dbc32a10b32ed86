/*
 * Declares delayed posting of a Runnable, with the delay given in milliseconds.
 */
package com.valteno.creatuaplicacion.interactor.command;

/**
 * Lets a presenter schedule work on the UI thread without touching Android classes.
 */
public interface MainThread {
    void postDelayed(Runnable runnable, long delayMillis);
}
