/*
 * Holds the view and navigator that subclasses call from their callbacks, and declares the
 * lifecycle hooks the screen forwards to.
 */
package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Base of every presenter. The screen hands itself in as view and navigator before initialize().
 */
public abstract class Presenter<V extends AbsMVPView, N extends AbsNavigator> {

    /**
     * Null until setView runs; a subclass callback arriving before then would fail.
     */
    protected V view;
    protected N navigator;

    public void setView(V view) {
        this.view = view;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }

    public abstract void initialize();

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();
}
