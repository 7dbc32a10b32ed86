/*
 * Copies one section from the backend into a Section, passing id, name, the active flag, order and
 * color through with no conversion.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Section;

public class SectionApiEntry {
    long id;
    String name;
    boolean active;
    int order;
    String color;

    public Section parseSection() {
        Section obj = new Section();
        obj.setId(id);
        obj.setName(name);
        obj.setActive(active);
        obj.setOrder(order);
        obj.setColor(color);
        return obj;
    }
}
