/*
 * Reports, as a direct boolean, whether push registration is recorded as done.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface IsPushRegistered {

    boolean isPushRegistered();

}
