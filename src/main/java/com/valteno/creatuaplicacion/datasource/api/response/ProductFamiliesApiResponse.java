/*
 * Answer of familias-json/: parseFamilies builds each Family with its nested products through
 * FamilyApiEntry.parseFamily, in the order sent, and returns an empty list when familias is
 * absent.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.FamilyApiEntry;
import com.valteno.creatuaplicacion.global.model.Family;

import java.util.ArrayList;
import java.util.List;

public class ProductFamiliesApiResponse extends GenericApiResponse {
    List<FamilyApiEntry> familias;

    public List<Family> parseFamilies() {
        List<Family> list = new ArrayList<>();
        if (familias != null) {
            for (FamilyApiEntry e : familias) {
                list.add(e.parseFamily());
            }
        }
        return list;
    }
}
