/*
 * Maps an integer reservation status to a localised label read through ResLocator from string
 * resources.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.ResLocator;

/**
 * Text for a reservation's status code: 1 confirmed, 2 cancelled, anything else pending.
 */
public class AndroidReservationStatus {
    public static final int CONFIRMED = 1;
    public static final int CANCELLED = 2;

    ResLocator resLocator;
    int status;

    public AndroidReservationStatus(ResLocator resLocator, int status) {
        this.resLocator = resLocator;
        this.status = status;
    }

    public String asString() {
        // Checked in this order with no range test, so an unknown code such as 0 or 7 shows the
        // pending label rather than failing.
        if (status == CONFIRMED) return resLocator.getString(R.string.reservation_status_confirmed);
        if (status == CANCELLED) return resLocator.getString(R.string.reservation_status_cancelled);
        return resLocator.getString(R.string.reservation_status_pending);
    }
}
