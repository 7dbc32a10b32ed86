/*
 * Loads typefaces through a GetTypeface use case and memoises them in a map shared by every
 * FontFactory. StyledTextView can therefore make a new factory on each call and still reuse fonts
 * already loaded.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out typefaces by font name ("fonts/Raleway.otf"). Each font is loaded once per process and
 * then served from the cache. A null or empty name gives the default typeface.
 */
public class FontFactory {

    static final Map<String, Typeface> CACHE = new HashMap<>();

    GetTypeface getTypeface;

    public FontFactory(Context context, GetTypeface getTypeface) {
        this.getTypeface = getTypeface;
    }

    public Typeface getTypeface(String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return Typeface.DEFAULT;
        }
        // Checking containsKey instead of testing for null means each name is fetched only once,
        // even if get returned null.
        if (!CACHE.containsKey(fontName)) {
            CACHE.put(fontName, getTypeface.get(fontName));
        }
        return CACHE.get(fontName);
    }
}
