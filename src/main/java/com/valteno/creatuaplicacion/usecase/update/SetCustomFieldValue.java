/*
 * Contract for assigning a value to a custom field, with overloads accepting text, integer or
 * boolean values.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CustomField;

public interface SetCustomFieldValue {

    void setCustomFieldValue(CustomField customField, String value);

    void setCustomFieldValue(CustomField customField, int value);

    void setCustomFieldValue(CustomField customField, boolean value);

}
