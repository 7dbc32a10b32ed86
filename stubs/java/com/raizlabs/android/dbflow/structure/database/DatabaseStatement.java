// Stand-in for DBFlow 3's DatabaseStatement (the library is not served here): a compiled statement
// over Android's SQLiteStatement; indexes are 1-based.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {

    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** Binds each value by its type: whole numbers and booleans as long, fractions as double, null, else text. */
    public void bindAll(Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                bindNull(i + 1);
            } else if (value instanceof Boolean) {
                bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                bindLong(i + 1, ((Number) value).longValue());
            } else {
                bindString(i + 1, value.toString());
            }
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
