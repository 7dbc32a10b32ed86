/*
 * Takes the URL of an image and returns a String for its copy.
 */
package com.valteno.creatuaplicacion.usecase.insert;

public interface CreateCopyOfImage {

    String createCopyOfImage(String originalImageUrl);
}
