/*
 * Reads the subscription outcome from a generic API response: any positive inscrito counts as
 * subscribed.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

public class SubscribeToEventApiResponse extends GenericApiResponse{
    int inscrito;

    public boolean parseResponse() {
        return inscrito > 0;
    }
}
