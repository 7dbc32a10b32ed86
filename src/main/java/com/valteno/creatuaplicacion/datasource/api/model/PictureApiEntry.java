/*
 * Wraps the single path the backend sends for a picture into a CImage.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;

public class PictureApiEntry {
    String path;

    public CImage parsePicture() {
        CImage item = new CImage();
        item.setPath(path);
        return item;
    }
}
