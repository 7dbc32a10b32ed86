/*
 * Resolves a font name to a Typeface by loading it from the APK assets, with the default typeface
 * as the fallback.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.content.Context;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

/**
 * Loads a font from the assets by its path as the design names it, e.g. "fonts/Raleway.otf". A
 * missing file gives the default typeface.
 */
public class TypefaceFromAsset implements GetTypeface {
    Context context;

    public TypefaceFromAsset(Context context) {
        this.context = context;
    }

    @Override
    public Typeface get(String fontName) {
        try {
            return Typeface.createFromAsset(context.getAssets(), fontName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
