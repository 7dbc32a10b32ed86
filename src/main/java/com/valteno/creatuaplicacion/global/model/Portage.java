/*
 * Stores one shipping rate as the backend describes it. Every field can be set, but only id has a
 * getter here.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A shipping rate: prices with and without taxes, free from a given amount, for a weight range in
 * kilograms.
 */
public class Portage {

    long id;
    String name;
    float freeDeliveryFrom;
    /**
     * The two prices are stored separately, and pricePlusTaxes is not computed from
     * priceWithoutTaxes here.
     */
    float priceWithoutTaxes;
    float pricePlusTaxes;
    /**
     * The weight range is two floats in kilograms, and nothing checks that the minimum is at most
     * the maximum.
     */
    float minWeightKg;
    float maxWeightKg;
    String tariffType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFreeDeliveryFrom(float freeDeliveryFrom) {
        this.freeDeliveryFrom = freeDeliveryFrom;
    }

    public void setPriceWithoutTaxes(float priceWithoutTaxes) {
        this.priceWithoutTaxes = priceWithoutTaxes;
    }

    public void setPricePlusTaxes(float pricePlusTaxes) {
        this.pricePlusTaxes = pricePlusTaxes;
    }

    public void setMinWeightKg(float minWeightKg) {
        this.minWeightKg = minWeightKg;
    }

    public void setMaxWeightKg(float maxWeightKg) {
        this.maxWeightKg = maxWeightKg;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }
}
