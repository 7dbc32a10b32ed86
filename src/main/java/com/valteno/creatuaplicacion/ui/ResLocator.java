/*
 * Offers two string lookups: a plain one by resource id and one that fills in format arguments.
 */
package com.valteno.creatuaplicacion.ui;

/**
 * Reads string resources for presenters, which hold no Context.
 */
public interface ResLocator {
    String getString(int resId);

    String getString(int resId, Object... formatArgs);
}
