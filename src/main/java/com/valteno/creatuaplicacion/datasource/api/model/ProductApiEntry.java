/*
 * Holds one product as the backend sends it and copies it into a Product through parseProduct;
 * FamilyApiEntry and ProductsApiResponse both build their product lists with it.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Product;

public class ProductApiEntry {
    long id;
    String nombre = "";
    String descripcion = "";
    float precio;
    String path = "";
    int width;
    int height;

    public Product parseProduct() {
        Product obj = new Product();
        obj.setId(id);
        obj.setName(nombre);
        obj.setDescription(descripcion);
        obj.setPrice(precio);
        obj.setImagePath(path);
        obj.setWidth(width);
        obj.setHeight(height);
        return obj;
    }
}
