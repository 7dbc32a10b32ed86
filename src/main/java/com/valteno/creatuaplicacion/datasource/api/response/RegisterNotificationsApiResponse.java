/*
 * Carries only the success flag and error message of GenericApiResponse and adds nothing to them.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class RegisterNotificationsApiResponse extends GenericApiResponse {
}
