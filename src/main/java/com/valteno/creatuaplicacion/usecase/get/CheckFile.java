/*
 * Contract for asking whether something exists at a given path string, answered synchronously as a
 * boolean.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckFile {
    boolean exists(String path);
}
