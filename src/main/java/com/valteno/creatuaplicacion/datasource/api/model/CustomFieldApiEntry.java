/*
 * Gson-mapped description of a custom form field, converted into a CustomField with its name and
 * numeric type copied unchanged.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CustomField;

public class CustomFieldApiEntry {
    String nombre;
    int tipo;

    public CustomField parseCustomField() {
        CustomField obj = new CustomField();
        obj.setName(nombre);
        obj.setType(tipo);
        return obj;
    }
}
