// Stand-in for DBFlow 3's QueryTransaction (the library is not served here): only the list callback
// that async queries (sql.language.AsyncQuery) call on the main thread. The stand-in passes no
// transaction object to it (null).
package com.raizlabs.android.dbflow.structure.database.transaction;

import java.util.List;

public final class QueryTransaction {

    private QueryTransaction() {
    }

    public interface QueryResultListCallback<TResult> {
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }
}
