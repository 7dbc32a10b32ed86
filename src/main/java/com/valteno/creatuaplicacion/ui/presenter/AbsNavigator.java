package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Marker for the navigation side of a presenter.
 */
public interface AbsNavigator {
}
