package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Marker for the screen side of a presenter.
 */
public interface AbsMVPView {
}
