/*
 * Implements ResLocator by reading string resources from the Context it was built with.
 */
package com.valteno.creatuaplicacion.ui;

import android.content.Context;

public class AndroidResLocator implements ResLocator {

    Context context;

    public AndroidResLocator(Context context) {
        this.context = context;
    }

    @Override public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The varargs fill the format arguments as in String.format; an unknown resource id throws
     * Resources.NotFoundException.
     */
    @Override public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
