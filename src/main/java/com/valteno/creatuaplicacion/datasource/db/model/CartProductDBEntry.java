/*
 * Maps a cart Product to a row of the CartProductDBEntry table and back. The Product constructor
 * copies every field into the columns before saving, and parseProduct builds a fresh Product from
 * a loaded row. Both directions copy the same eight fields, so a field added to one must also be
 * added to the other and to the table's columns.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.Product;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Representation of a product in the shopping cart, in the app database.
 */
@Table(database = AppDatabase.class)
public class CartProductDBEntry extends BaseModel {

    /**
     * The product id is the primary key, so there is one row per product, and adding it again
     * overwrites the row with the new quantity.
     */
    @PrimaryKey
    long id;

    /**
     * The fields have no access modifier so that the adapter in this package can read and write
     * them directly. Making them private would break that adapter.
     */
    @Column
    String name;

    @Column
    String description;

    @Column
    float price;

    @Column
    String imagePath;

    @Column
    int width;

    @Column
    int height;

    @Column
    int quantity;

    /**
     * The adapter calls this through newInstance to get an empty entry before filling it from a
     * cursor.
     */
    public CartProductDBEntry() {
    }

    public CartProductDBEntry(Product product) {
        this.id = product.getId();
        this.name = product.getName();
        this.description = product.getDescription();
        this.price = product.getPrice();
        this.imagePath = product.getImagePath();
        this.width = product.getWidth();
        this.height = product.getHeight();
        this.quantity = product.getQuantity();
    }

    /**
     * Returns a new Product on every call, so changing it does not touch this entry or its row.
     */
    public Product parseProduct() {

        Product obj = new Product();
        obj.setId(id);
        obj.setName(name);
        obj.setDescription(description);
        obj.setPrice(price);
        obj.setImagePath(imagePath);
        obj.setWidth(width);
        obj.setHeight(height);
        obj.setQuantity(quantity);

        return obj;
    }
}
