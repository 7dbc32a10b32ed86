/*
 * Package-private mapper that turns one province entry into a Province model, copying only the id
 * and the name.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Province;

class ProvinceApiEntry {
    long id;
    String provincia;
    String tipotarifa;

    public Province parseProvince() {
        Province item = new Province();

        item.setId(id);
        item.setName(provincia);

        return item;
    }
}
