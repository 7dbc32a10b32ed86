// Stand-in for DBFlow 3's BaseProperty (the library is not served here): a table column; eq()/is()
// make a parameterised `column` = ? condition.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty implements IProperty {

    final String columnName;

    /**
     * Ignores table, which the library's property keeps.
     */
    BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** The quoted column name, used as the ContentValues key. */
    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return getCursorKey();
    }

    /**
     * Only eq and is here; the library has many more operators.
     */
    public Condition eq(Object value) {
        return new Condition(getQuery(), value);
    }

    public Condition is(Object value) {
        return eq(value);
    }
}
