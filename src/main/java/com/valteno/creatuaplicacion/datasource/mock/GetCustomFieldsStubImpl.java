/*
 * Stub GetCustomFields that reports a fixed two-field list to the listener synchronously.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsStubImpl implements GetCustomFields {

    @Override
    public void getCustomFields(Listener listener) {

        CustomField field = new CustomField();
        field.setName("Some name");
        field.setType(CustomField.Type.NUMBER);

        CustomField anotherField = new CustomField();
        anotherField.setName("Another name");
        anotherField.setType(CustomField.Type.TEXT);

        // The list keeps insertion order, so index 0 is always the NUMBER field and index 1 the
        // TEXT field. A new list is built on every call.
        List<CustomField> fields = new ArrayList<>();
        fields.add(field);
        fields.add(anotherField);

        listener.onSuccess(fields);
    }
}
