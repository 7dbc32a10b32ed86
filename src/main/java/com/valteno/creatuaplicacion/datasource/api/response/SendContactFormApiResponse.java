package com.valteno.creatuaplicacion.datasource.api.response;

/**
 * Carries only the success flag and error message of GenericApiResponse and adds nothing to them.
 */
public class SendContactFormApiResponse extends GenericApiResponse {
}
