/*
 * Describes to DBFlow the SQLite database that backs AppDatabase: its name, schema version and
 * feature flags, and the three entry tables it holds. The constructor fills the holder and the
 * inherited lookup collections so each table class can be resolved to this definition, its table
 * name and an adapter.
 */
package com.raizlabs.android.dbflow.config;

import com.valteno.creatuaplicacion.datasource.db.model.AppDatabase;

/**
 * This is generated code. Please do not modify
 */
public final class AppDatabaseCreatuAppDB_Database extends DatabaseDefinition {

    public AppDatabaseCreatuAppDB_Database(DatabaseHolder holder) {
        // Each table class is first mapped to this definition in the holder, so a lookup by model
        // class finds its database; the blocks below then register the same three classes in the
        // per-table collections.
        holder.putDatabaseForTable(com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry.class, this);
        holder.putDatabaseForTable(com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry.class, this);
        holder.putDatabaseForTable(com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry.class, this);

        models.add(com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry.class);
        // The table name string equals the simple class name, so a lookup by name returns this
        // class.
        modelTableNames.put("NotificationDBEntry", com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry.class);
        // Each adapter is given the same holder and the definition it is registered under.
        modelAdapters.put(com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry.class, new com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry_Adapter(holder, this));

        models.add(com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry.class);
        modelTableNames.put("CartProductDBEntry", com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry.class);
        modelAdapters.put(com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry.class, new com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Adapter(holder, this));

        models.add(com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry.class);
        modelTableNames.put("CustomFieldDBEntry", com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry.class);
        modelAdapters.put(com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry.class, new com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry_Adapter(holder, this));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        // DBFlow compares this number with the version stored on the device to decide whether
        // upgrade migrations run.
        return 2;
    }

    @Override
    public final String getDatabaseName() {
        return "CreatuAppDB";
    }
}
