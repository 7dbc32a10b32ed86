/*
 * Answer of ofertas-json/ from OffersService.getOffers; parseOffers maps each entry to an Offer in
 * order and returns an empty list when ofertas is absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.OffersApiEntry;
import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.ArrayList;
import java.util.List;

public class OffersApiResponse extends GenericApiResponse {
    List<OffersApiEntry> ofertas;

    public List<Offer> parseOffers() {
        List<Offer> list = new ArrayList<>();
        if (ofertas != null) {
            for (OffersApiEntry e : ofertas) {
                list.add(e.parseOffer());
            }
        }
        return list;
    }
}
