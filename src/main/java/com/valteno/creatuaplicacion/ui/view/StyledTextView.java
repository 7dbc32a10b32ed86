/*
 * A TextView that takes its font from a name, handing the lookup to FontFactory with a
 * TypefaceFromAsset loader.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;

/**
 * TextView whose font can be set by the design's font name.
 */
public class StyledTextView extends TextView {

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty name leaves the current font.
     */
    public void setFont(String fontName) {
        if (fontName != null && !fontName.isEmpty()) {
            // A fresh factory on each call still reuses fonts, because FontFactory's cache is
            // static and each name is loaded once.
            setTypeface(new FontFactory(getContext(), new TypefaceFromAsset(getContext())).getTypeface(fontName));
        }
    }
}
