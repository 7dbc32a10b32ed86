/*
 * Persists a custom field's value in one of three forms, each overload building a
 * CustomFieldDBEntry that stores the value as text and saving it.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.update.SetCustomFieldValue;

public class SetCustomFieldValueDBImpl implements SetCustomFieldValue {
    @Override
    public void setCustomFieldValue(CustomField field, String value) {

        CustomFieldDBEntry dbEntry = new CustomFieldDBEntry(field, value);
        // name is the table's primary key, so saving again for the same field name replaces the
        // earlier row instead of adding a second one.
        dbEntry.save();
    }

    @Override
    public void setCustomFieldValue(CustomField field, boolean value) {

        CustomFieldDBEntry dbEntry = new CustomFieldDBEntry(field, value);
        dbEntry.save();
    }

    @Override
    public void setCustomFieldValue(CustomField field, int value) {

        CustomFieldDBEntry dbEntry = new CustomFieldDBEntry(field, value);
        dbEntry.save();
    }
}
