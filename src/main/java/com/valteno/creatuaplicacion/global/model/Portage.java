package com.valteno.creatuaplicacion.global.model;

/**
 * A shipping rate: prices with and without taxes, free from a given amount, for a weight range in
 * kilograms.
 */
public class Portage {

    long id;
    String name;
    float freeDeliveryFrom;
    float priceWithoutTaxes;
    float pricePlusTaxes;
    float minWeightKg;
    float maxWeightKg;
    String tariffType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getFreeDeliveryFrom() {
        return freeDeliveryFrom;
    }

    public void setFreeDeliveryFrom(float freeDeliveryFrom) {
        this.freeDeliveryFrom = freeDeliveryFrom;
    }

    public float getPriceWithoutTaxes() {
        return priceWithoutTaxes;
    }

    public void setPriceWithoutTaxes(float priceWithoutTaxes) {
        this.priceWithoutTaxes = priceWithoutTaxes;
    }

    public float getPricePlusTaxes() {
        return pricePlusTaxes;
    }

    public void setPricePlusTaxes(float pricePlusTaxes) {
        this.pricePlusTaxes = pricePlusTaxes;
    }

    public float getMinWeightKg() {
        return minWeightKg;
    }

    public void setMinWeightKg(float minWeightKg) {
        this.minWeightKg = minWeightKg;
    }

    public float getMaxWeightKg() {
        return maxWeightKg;
    }

    public void setMaxWeightKg(float maxWeightKg) {
        this.maxWeightKg = maxWeightKg;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }
}
