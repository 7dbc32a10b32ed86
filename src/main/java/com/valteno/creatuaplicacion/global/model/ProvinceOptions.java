/*
 * Builds the labels for a province choice: the default value first, then each province's name in
 * list order.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceOptions {

    List<Province> provinces;
    String defaultValue;

    public ProvinceOptions(List<Province> provinces) {
        this.provinces = provinces;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Returns a new list on each call. If setDefaultValue was never called, the first entry is
     * null, and a null provinces list throws NullPointerException.
     */
    public List<String> create() {
        List<String> mainOptions = new ArrayList<>();
        mainOptions.add(this.defaultValue);
        for (Province province : this.provinces) {
            mainOptions.add(province.name);
        }
        return mainOptions;
    }
}
