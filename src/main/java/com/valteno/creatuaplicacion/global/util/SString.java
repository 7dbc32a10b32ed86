/*
 * Wraps one possibly null String and gives a never-null view of it plus an emptiness check.
 */
package com.valteno.creatuaplicacion.global.util;

/**
 * Null-safe wrapper around a String.
 */
public class SString {
    /**
     * Stored exactly as given, null included; str() and valid() handle the null case.
     */
    String s;

    public SString(String s) {
        this.s = s;
    }

    /**
     * Never null: a null string gives "".
     */
    public String str() {
        return s == null ? "" : s;
    }

    /**
     * True when the string is neither null nor empty.
     */
    public boolean valid() {
        return s != null && s.length() > 0;
    }
}
