/*
 * values()[ordinal] maps the number back to a constant, so an ordinal outside 0..1 would throw.
 */
package com.valteno.creatuaplicacion.ui.behaviour;

/**
 * What the sign-up screen does after a successful registration. It travels as its ordinal in the
 * "registerBehavior" extra, so the order must stay.
 */
public enum RegisterBehavior {
    OPEN_LOGIN_ON_REGISTER,
    CLOSE_ON_REGISTER
}
