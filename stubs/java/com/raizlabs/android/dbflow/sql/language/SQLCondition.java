// Stand-in for DBFlow 3's SQLCondition (the library is not served here): a WHERE condition that
// writes itself with ? placeholders and adds its values to args.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    /**
     * The library's form takes a QueryBuilder and no args list.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
