/*
 * Returns the given sections in an order that each implementation defines.
 */
package com.valteno.creatuaplicacion.usecase;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.List;

public interface SortSections {

    List<Section> sort(List<Section> sections);
}
