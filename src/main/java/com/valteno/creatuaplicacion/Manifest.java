/*
 * Holds the package-qualified permission names as string constants, grouped in a nested permission
 * class so they can be looked up by name.
 */
package com.valteno.creatuaplicacion;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.valteno.creatuaplicacion.dentalhuetor.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.valteno.creatuaplicacion.dentalhuetor.permission.MAPS_RECEIVE";
  }
}
