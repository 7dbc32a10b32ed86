package com.valteno.creatuaplicacion.ui.fragment;

/**
 * Base of the location screens that draw their own map.
 */
public abstract class AbsLocationFragment extends BaseFragment {
}
