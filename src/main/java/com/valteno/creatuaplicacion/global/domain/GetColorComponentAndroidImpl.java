/*
 * Reads each channel with Android's Color helpers, which take the matching byte of the packed ARGB
 * int and return a value from 0 to 255; alpha is never read here.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.graphics.Color;

public class GetColorComponentAndroidImpl implements GetColorComponent {
    @Override
    public int getR(int color) {
        return Color.red(color);
    }

    @Override
    public int getG(int color) {
        return Color.green(color);
    }

    @Override
    public int getB(int color) {
        return Color.blue(color);
    }
}
