/*
 * Declares the DBFlow database name and schema version that the custom field table is registered
 * under.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "CreatuAppDB";

    public static final int VERSION = 2;
}
