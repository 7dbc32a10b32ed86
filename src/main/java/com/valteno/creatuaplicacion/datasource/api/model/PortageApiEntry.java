/*
 * Maps one shipping-rate entry onto a Portage model: its name, the free-delivery threshold, prices
 * with and without taxes, the weight range in kilograms and the tariff type.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Portage;

public class PortageApiEntry {
    long id;
    /**
     * This class sets no defaults, so an unassigned name or tariff type reaches the Portage as
     * null.
     */
    String nombre;
    float gratisapartir;
    float preciosiniva;
    float precioconiva;
    float raingoinferiorkilos;
    float rangosuperiorkilos;
    String tipotarifa;

    public Portage parsePortage() {
        Portage item = new Portage();

        item.setId(id);
        item.setName(nombre);
        item.setFreeDeliveryFrom(gratisapartir);
        item.setPriceWithoutTaxes(preciosiniva);
        item.setPricePlusTaxes(precioconiva);
        item.setMinWeightKg(raingoinferiorkilos);
        item.setMaxWeightKg(rangosuperiorkilos);
        item.setTariffType(tipotarifa);

        return item;
    }
}
