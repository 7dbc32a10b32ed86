/*
 * Reuses every field and check of Offer and changes only the image address, so hasImage,
 * hasImageDimensions and the prices behave exactly as in Offer.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A discount coupon, shown like an offer: normal and reduced price, text and image. Only its image
 * lives under another path.
 */
public class Coupon extends Offer {

    /**
     * Built from id only; check hasImage first.
     */
    @Override
    public String getImageUrl() {
        // id is the inherited Offer id, written with %d, so coupon 7 ends its path in /7/.
        return String.format("%sget-image-cupon/%d/", "http://admin.appmaker.example/peticiones/", id);
    }
}
