/*
 * Maps a custom field to a row keyed by its name, storing its type as a number and its value as
 * text, and rebuilds a CustomField from that row.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CustomField;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Representation of a Custom Field in the app database.
 */
@Table(database = AppDatabase.class)
public class CustomFieldDBEntry extends BaseModel {

    @PrimaryKey
    String name;

    /**
     * Holds the ordinal of the field's type, so the stored number depends on the order of that
     * type's constants.
     */
    @Column
    int type;

    /**
     * Always text: booleans become "true" or "false" and ints their decimal form, e.g. 42 becomes
     * "42".
     */
    @Column
    String value;

    /**
     * The no-argument constructor lets the adapter create an empty instance before filling it from
     * a cursor.
     */
    public CustomFieldDBEntry() {
    }

    public CustomFieldDBEntry(CustomField customField, boolean value) {
        this.name = customField.getName();
        this.type = customField.getType().ordinal();
        this.value = Boolean.toString(value);
    }

    public CustomFieldDBEntry(CustomField customField, String value) {
        this.name = customField.getName();
        this.type = customField.getType().ordinal();
        this.value = value;
    }

    public CustomFieldDBEntry(CustomField customField, int value) {
        this.name = customField.getName();
        this.type = customField.getType().ordinal();
        try {
            this.value = Integer.toString(value);
        }catch (NumberFormatException e) {
            this.value = "0";
        }
    }

    public CustomField parseCustomField() {

        CustomField obj = new CustomField();
        obj.setName(name);
        obj.setType(type);
        obj.setValue(value);

        return obj;
    }
}
