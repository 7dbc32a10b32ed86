/*
 * Answer of guardias-json/ from GuardsService.getGuards; parseGuards converts each entry with
 * GuardApiEntry.parseGuard, in order, and returns an empty list when guardias is absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.GuardApiEntry;
import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.ArrayList;
import java.util.List;

public class GuardsApiResponse extends GenericApiResponse {
    List<GuardApiEntry> guardias;

    public List<Guard> parseGuards() {
        List<Guard> list = new ArrayList<>();
        if (guardias != null) {
            for (GuardApiEntry e : guardias) {
                list.add(e.parseGuard());
            }
        }
        return list;
    }
}
