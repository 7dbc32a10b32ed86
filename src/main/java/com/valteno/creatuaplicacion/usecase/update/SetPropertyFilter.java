/*
 * Contract for applying a single property filter; it returns nothing.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;

public interface SetPropertyFilter {

    void setPropertyFilter(PropertyFilter propertyFilter);

}
