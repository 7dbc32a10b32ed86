package com.valteno.creatuaplicacion.global.model;

/**
 * An appointment request, the same shape as a Reservation. user is the sender when logged in
 * (it can be null).
 */
public class Appointment extends Reservation {
}
