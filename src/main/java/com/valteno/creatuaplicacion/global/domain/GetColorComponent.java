/*
 * Splits a packed int color into its red, green and blue channels.
 */
package com.valteno.creatuaplicacion.global.domain;

public interface GetColorComponent {
    int getR(int color);

    int getG(int color);

    int getB(int color);
}
