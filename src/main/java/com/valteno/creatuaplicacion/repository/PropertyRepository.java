/*
 * Fetches properties that match a filter from an API source and keeps the latest result in a
 * static list shared across instances. getPropertyById searches that list locally. Each
 * getProperties success replaces the whole list, so only properties from the most recent filtered
 * query can be found by id.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyById;

import java.util.ArrayList;
import java.util.List;

public class PropertyRepository implements GetProperties,GetPropertyById{

    GetProperties getPropertiesApiDataSource;
    /**
     * Replaced as a whole, never merged, and empty until the first successful query.
     */
    static List<Property> properties = new ArrayList<>();

    public PropertyRepository(GetProperties getPropertiesApiDataSource) {
        this.getPropertiesApiDataSource = getPropertiesApiDataSource;
    }

    @Override
    public void getPropertyById(long id, GetPropertyById.Listener listener) {
        boolean propertyFound = false;
        // Stops at the first property with the id, and an empty list goes straight to the error
        // below.
        for (int i = 0; i < properties.size() && !propertyFound; i++) {
            Property property = properties.get(i);
            if (property.getId() == id) {
                listener.onSuccess(property);
                propertyFound = true;
            }
        }
        if (!propertyFound) {
            listener.onError(new Exception("Property not found: " + id));
        }
    }

    @Override
    public void getProperties(PropertyFilter filter, final GetProperties.Listener listener) {
        getPropertiesApiDataSource.getProperties(filter, new GetProperties.Listener() {
            @Override
            public void onSuccess(List<Property> responseProperties) {
                // Stores the response list itself, so the caller and the cache share it.
                properties = responseProperties;
                listener.onSuccess(responseProperties);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
