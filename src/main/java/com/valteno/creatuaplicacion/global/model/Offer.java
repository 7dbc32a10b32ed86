/*
 * Holds an offer's text, prices, active flag and image data; Coupon extends it and replaces only
 * getImageUrl. The image checks are split: hasImage tests the stored path, hasImageDimensions
 * tests the size, and the URL is derived from id alone.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * An offer with its normal and reduced price. The image URL comes from id, its presence from
 * imagePath.
 */
public class Offer {

    long id;
    String title;
    String text;
    /**
     * price and reducedPrice are stored as given, and no relation between the two is enforced
     * here.
     */
    float price;
    float reducedPrice;
    boolean active;
    String imagePath;
    int width;
    int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getReducedPrice() {
        return reducedPrice;
    }

    public void setReducedPrice(float reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * Built from id only; check hasImage first.
     */
    public String getImageUrl() {
        // An override such as Coupon's keeps this same id-based form and changes only the route.
        return String.format("%sget-image-oferta/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    /**
     * Both sides must be positive, so a width or height left at 0 makes this false.
     */
    public boolean hasImageDimensions() {
        return width > 0 && height > 0;
    }
}
