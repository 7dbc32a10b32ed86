/*
 * Generic API response carrying the portes list, which it converts into Portage objects.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.Portage;

import java.util.ArrayList;
import java.util.List;

public class GetPortagesApiResponse extends GenericApiResponse {
    List<PortageApiEntry> portes;

    /**
     * Keeps server order and returns an empty list when portes is missing.
     */
    public List<Portage> parsePortages() {
        List<Portage> list = new ArrayList<>();
        if (portes != null) {
            for (PortageApiEntry e : portes) {
                list.add(e.parsePortage());
            }
        }
        return list;
    }
}
