// Stand-in for DBFlow 3's From (the library is not served here): a SELECT or DELETE on one table,
// narrowed by where().
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final String statement;

    From(String statement, Class<TModel> table) {
        super(table);
        this.statement = statement;
    }

    /**
     * No joins here, unlike the library's From.
     */
    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public String getQuery(List<Object> args) {
        return statement + " FROM " + FlowManager.getTableName(table);
    }
}
