package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

/**
 * Answer of aplicacion-json/: the app's id.
 */
public class GetAppIdApiResponse extends GenericApiResponse {
    long idApp;
}
