/*
 * Takes the check-box inflation, binding and check handling from AcceptTermsRenderer unchanged.
 * Its separate class lets the row builder register it for consent entities on their own.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;

/**
 * The consent check row. A class of its own gives it its own row type, so a recycled row keeps
 * the state of the check it shows.
 */
public class AcceptConsentRenderer extends AcceptTermsRenderer {

    public AcceptConsentRenderer(Context ctx, OnRowClicked onRowClicked) {
        super(ctx, onRowClicked);
    }
}
