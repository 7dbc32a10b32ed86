// Stand-in for DBFlow 3's DatabaseHolder (the library is not served here): the app's generated
// GeneratedDatabaseHolder extends it, and each generated *_Database registers its tables here.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    void close() {
        for (DatabaseDefinition database : databaseDefinitionMap.values()) {
            database.close();
        }
    }
}
