/*
 * A plain id and name pair with no logic; id stays 0 and name stays null until the setters run.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A province an address can be in. name is read directly by ProvinceOptions.
 */
public class Province {

    long id;
    String name;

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
}
