/*
 * Parses colour strings with the platform Color.parseColor, which accepts #RRGGBB, #AARRGGBB and a
 * set of colour names.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.graphics.Color;

/**
 * Design.getValidColor can give "" for an unset colour, and parseColor throws on it, so an
 * unparseable string resolves to black.
 */
public class ResolveColorAndroidImpl implements ResolveColor {
    @Override
    public int resolveColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
