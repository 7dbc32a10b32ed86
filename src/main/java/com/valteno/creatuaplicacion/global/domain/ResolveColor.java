/*
 * Abstraction over colour parsing that keeps the platform Color class out of callers.
 */
package com.valteno.creatuaplicacion.global.domain;

/**
 * Turns a colour string such as "#ff0000" into a packed colour int.
 */
public interface ResolveColor {
    int resolveColor(String color);
}
