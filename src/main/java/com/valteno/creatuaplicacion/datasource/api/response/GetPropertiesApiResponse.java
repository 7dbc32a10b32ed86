/*
 * Wraps the property list of a get-pisos response and converts each entry into a Property, keeping
 * the response order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PropertyApiEntry;
import com.valteno.creatuaplicacion.global.model.Property;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesApiResponse extends GenericApiResponse {
    List<PropertyApiEntry> pisos;

    public List<Property> parseProperties() {
        List<Property> properties = new ArrayList<>();
        // A missing list yields an empty result, so callers of parseProperties never receive null.
        if (pisos != null){
            for (PropertyApiEntry propertyEntry : pisos) {
                properties.add(propertyEntry.parseProperty());
            }
        }
        return properties;
    }
}
