// Stand-in for DBFlow 3's Where (the library is not served here): a From plus AND-joined conditions,
// their values passed as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final From<TModel> from;
    private final ConditionGroup conditions = ConditionGroup.clause();

    /**
     * No and(), orderBy() or limit() here, unlike the library's Where.
     */
    Where(From<TModel> from, SQLCondition... conditions) {
        super(from.table);
        this.from = from;
        for (SQLCondition condition : conditions) {
            this.conditions.and(condition);
        }
    }

    @Override
    public String getQuery(List<Object> args) {
        String query = from.getQuery(args);
        return conditions.isEmpty() ? query : query + " WHERE " + conditions.getQuery(args);
    }
}
