/*
 * Holds two alpha values fixed at construction and returns one for each grid position.
 */
package com.valteno.creatuaplicacion.ui.renderer.util;

/**
 * Alternates two alpha values by position: even positions get the first, odd ones the second.
 */
public class GridRowAlpha {

    float evenAlpha;
    float oddAlpha;

    public GridRowAlpha(float evenAlpha, float oddAlpha) {
        this.evenAlpha = evenAlpha;
        this.oddAlpha = oddAlpha;
    }

    public float getAlpha(int position) {
        // Java's remainder keeps the sign, so position -1 gives -1 and takes oddAlpha, while
        // position 4 takes evenAlpha.
        return position % 2 == 0 ? evenAlpha : oddAlpha;
    }
}
