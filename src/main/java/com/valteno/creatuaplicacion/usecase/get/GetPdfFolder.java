/*
 * A single synchronous getter returning a folder path string, with no failure path.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetPdfFolder {
    /**
     * Absolute path of the folder where downloaded PDFs are kept.
     */
    String getPdfFolder();
}
