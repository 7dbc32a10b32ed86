/*
 * Generic API response carrying the list of extra form fields that an app defines.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.CustomField;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsApiResponse extends GenericApiResponse{

    List<CustomFieldApiEntry> camposadicionales;

    /**
     * Converts each entry in server order. A missing list gives an empty result, never null.
     */
    public List<CustomField> parseCustomFields() {
        List<CustomField> list = new ArrayList<>();
        if (camposadicionales != null) {
            for (CustomFieldApiEntry e : camposadicionales) {
                list.add(e.parseCustomField());
            }
        }
        return list;
    }
}
