/*
 * Image reference whose path, appended to the fixed requests root, gives its remote address, with
 * the reported width and height alongside.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * An image known by its path, which is either relative to the requests root (as the backend
 * sends it, e.g. "get-image-producto/626/") or a local file once copied to the device.
 */
public class CImage {

    static final String ROOT_URL = "http://admin.appmaker.example/peticiones/";

    String path;
    int width, height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getRemoteUrl() {
        // Plain concatenation, so it only suits backend-relative paths; ValidLocalImage is what
        // tells a local file path apart.
        return String.format("%s%s", ROOT_URL, path);
    }

    /**
     * Property pictures come under the same root as the other images.
     */
    public String getPropertyRemoteUrl() {
        return getRemoteUrl();
    }
}
