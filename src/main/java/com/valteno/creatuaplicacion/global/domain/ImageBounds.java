/*
 * Holds an image's reported pixel size together with the screen density, and derives a display
 * height for a chosen width.
 */
package com.valteno.creatuaplicacion.global.domain;

/**
 * Size of an image as the backend reports it, used to keep its aspect ratio when it is drawn at
 * another width.
 */
public class ImageBounds {
    static final int DEFAULT_HEIGHT_DP = 200;

    int width;
    int height;
    float density;

    public ImageBounds(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /**
     * Height that keeps the aspect ratio at the given width. An unknown size (0 x 0) gives
     * 200dp instead; the result is never below 1, because Picasso's centerCrop rejects 0.
     */
    public int calculateHeightBasedOnWidth(int targetWidth) {
        // Example: an 800x600 image at width 400 gives round(400 * 600 / 800) = 300; a 0x0 image
        // at density 2 gives 400. The float cast avoids integer division.
        int h = width > 0 && height > 0
                ? Math.round(targetWidth * (float) height / width)
                : Math.round(DEFAULT_HEIGHT_DP * density);
        return Math.max(h, 1);
    }
}
