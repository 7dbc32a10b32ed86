/*
 * Mock GetProperties that always reports the same two properties, whatever the filter. Each
 * property is built by createProperty with a single image path, a price and a shared description.
 * The listener is called synchronously from getProperties, with a new list each time.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesMockImpl implements GetProperties {

    public static final String IMAGE1 = "https://global-free-classified-ads-s02.r.worldssl.net/user_images/8107757.jpg";
    public static final String IMAGE2 = "http://www.phadke-developers.com/images/projects/tathastu/large/2-bhk-bedroom-apartment-flat-for-sale-in-sangli.jpg";

    /**
     * These relative paths are passed to createProperty as the single image of each mock property.
     */
    public static final String PRODUCT1 = "get-image-producto/626/";
    public static final String PRODUCT2 = "get-image-producto/629/";

    @Override
    public void getProperties(PropertyFilter filter, Listener listener) {

        List<Property> properties = new ArrayList<>();
        Property property = createProperty(1, "\u00c1tico en el centro", PRODUCT1, 560000);
        properties.add(property);

        Property anotherProperty = createProperty(2, "Piso en la playa", PRODUCT2, 190000);
        properties.add(anotherProperty);

        listener.onSuccess(properties);
    }

    /**
     * Wraps the given path in a one-element CImage list. A float stores the int literals exactly,
     * e.g. 560000 and 190000, because both are below 2^24 (16777216).
     */
    private Property createProperty(int id, String title, String image, float price) {
        List<CImage> images = new ArrayList<>();
        CImage mainImage = new CImage();
        mainImage.setPath(image);
        images.add(mainImage);

        Property property = new Property();
        property.setId(id);
        property.setTitle(title);
        property.setImages(images);
        property.setPrice(price);
        property.setDescription("Preciosa propiedad en zona residencial");
        return property;
    }


}
