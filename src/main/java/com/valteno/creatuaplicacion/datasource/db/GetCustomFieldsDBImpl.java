/*
 * Loads every stored custom field asynchronously and hands the caller a list of CustomField
 * objects built from the database rows through a listener.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsDBImpl implements GetCustomFields {


    @Override
    public void getCustomFields(final Listener listener) {

        // Selects all rows with no filter or ordering, so the list follows whatever order the
        // database returns.
        SQLite.select()
                .from(CustomFieldDBEntry.class)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<CustomFieldDBEntry>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction,
                                                  @Nullable List<CustomFieldDBEntry> tResult) {

                        // A fresh list is built on each call; with no rows the listener gets an
                        // empty list.
                        List<CustomField> customFields = new ArrayList<>();
                        for(CustomFieldDBEntry dbEntry : tResult) {
                            CustomField field = dbEntry.parseCustomField();
                            customFields.add(field);
                        }

                        // A null listener means the converted list is simply discarded; no failure
                        // path reaches the listener here.
                        if(listener != null) {
                            listener.onSuccess(customFields);
                        }
                    }
                })
                .execute();
    }
}
