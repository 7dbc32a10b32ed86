package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

/**
 * Answer of aplicacion-json/ (UserService.getAppId, which nothing calls).
 */
public class GetAppIdApiResponse extends GenericApiResponse {
}
