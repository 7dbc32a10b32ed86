/*
 * Holds a product's catalogue data and the number of units chosen, and derives display text from
 * them: a price string, an HTML test for the description and an image address built from id. The
 * presence checks treat null and empty text alike, and the image size counts only when both sides
 * are positive.
 */
package com.valteno.creatuaplicacion.global.model;

import java.text.DecimalFormat;

/**
 * A shop product. quantity is the number of units in the cart or order line.
 */
public class Product {

    long id;
    String name;
    String description;
    float price;
    String imagePath;
    int width;
    int height;
    /**
     * Starts at 0 and changes only through setQuantity.
     */
    int quantity;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getImagePath() {
        return imagePath;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    /**
     * The same rough test as Event's: "<", "</" and ">" must all appear.
     */
    public boolean containsHtmlInDescription() {
        // "a <b> c" has no "</" and returns false, while "<p>x</p>" returns true. Text containing
        // only "<" is never treated as HTML.
        return hasDescription() && description.contains("<") && description.contains("</") && description.contains(">");
    }

    /**
     * Same rules as Property.getFormattedPrice: 12.5 gives "12.50", 1500 gives "1,500".
     */
    public String getFormattedPrice() {
        String formattedPrice;
        // The cast truncates, so 12.5 gives 12.5 - 12 = 0.5 and counts as having a decimal part,
        // while 1500.0 gives 0 and does not.
        boolean hasDecimalPart = price - (int) price != 0;
        if (price < 1000 && hasDecimalPart) {
            // Uses two decimals in the default locale's format, so 0.5 gives "0.50" in an English
            // locale.
            formattedPrice = String.format("%.2f", price);
        } else if (!hasDecimalPart) {
            // Whole prices of any size get thousands grouping from the default locale.
            formattedPrice = new DecimalFormat("#,###").format(price);
        } else {
            // Reached only for prices of 1000 or more that have a decimal part. The decimals are
            // rounded away and no grouping is applied, so 1500.75 gives "1501".
            formattedPrice = String.format("%.0f", price);
        }
        return formattedPrice;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * Built from id only; check hasImage first.
     */
    public String getRemoteUrl() {
        // Only id is used, so products with the same id share one image address.
        return String.format("%sget-image-producto/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    public boolean hasImageDimensions() {
        return width > 0 && height > 0;
    }
}
