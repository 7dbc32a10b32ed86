/*
 * Turns a subclass's parameter string into the single encoded value sent to the backend; the only
 * transformation applied is Base64 encoding.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Request parameters sent as the codigoencriptado field. Subclasses give the '|'-separated
 * parameters; encrypt() encodes them as Base64 (no line breaks) of their UTF-8 bytes, which the
 * backend decodes.
 */
public abstract class BaseEncrypt {

    /**
     * The params to compose the encrypted string, separated by '|'
     *
     * @return the params as a string
     */
    public abstract String getParameters();

    public String encrypt() {
        // NO_WRAP keeps the whole value on one line, so it can go in a form field without embedded
        // newlines.
        return Base64.encodeToString(getParameters().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
