/*
 * Decides whether a CImage can be shown from device storage by checking its path.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CImage;

import java.io.File;

/**
 * An image is local when its path names a file that exists on the device; otherwise it is loaded
 * from its remote URL.
 */
public class ValidLocalImage {
    CImage image;

    public ValidLocalImage(CImage image) {
        this.image = image;
    }

    public boolean isValid() {
        // The null and empty checks come first because new File(null) throws; isFile is false both
        // for missing paths and for directories.
        return image.getPath() != null && image.getPath().length() > 0 && new File(image.getPath()).isFile();
    }
}
