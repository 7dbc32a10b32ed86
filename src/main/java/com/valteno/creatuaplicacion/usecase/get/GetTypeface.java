/*
 * Returns an Android Typeface for a font name, directly rather than through a callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.graphics.Typeface;

public interface GetTypeface {
    Typeface get(String fontName);
}
