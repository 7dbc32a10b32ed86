/*
 * Carries one backend-defined field's name, kind and entered value. The kind can be set either as
 * the enum or as the integer code read from the API or the database.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A form field defined by the backend. The type's ordinal is both the API "tipo" code and the
 * value stored in the database, so the order of Type must not change.
 */
public class CustomField {

    public enum Type {
        TEXT, NUMBER, CHECKBOX
    }

    String name;
    Type type;
    String value;

    /**
     * Leaves name, type and value null until they are filled by the setters.
     */
    public CustomField() {
    }

    public CustomField(String name, Type type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * An unknown code falls back to TEXT.
     */
    public void setType(int type) {
        // Codes map by ordinal: 0 gives TEXT, 1 gives NUMBER and 2 gives CHECKBOX. Codes such as
        // -1 or 5 fall outside values() and also give TEXT instead of throwing.
        this.type = type >= 0 && type < Type.values().length ? Type.values()[type] : Type.TEXT;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
