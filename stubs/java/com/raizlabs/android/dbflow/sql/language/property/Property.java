// Stand-in for DBFlow 3's Property (the library is not served here): a column of any type (text, boolean).
package com.raizlabs.android.dbflow.sql.language.property;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
