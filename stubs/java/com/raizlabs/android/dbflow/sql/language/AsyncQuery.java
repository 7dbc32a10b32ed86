// Stand-in for DBFlow 3's AsyncQuery (the library is not served here): runs the query on the
// background queue; with a list callback the rows come back on the main thread, without one the
// statement is just executed (e.g. a DELETE).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class AsyncQuery<TModel> {

    private final BaseModelQueriable<TModel> queriable;
    private QueryTransaction.QueryResultListCallback<TModel> listCallback;

    AsyncQuery(BaseModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    public AsyncQuery<TModel> queryListResultCallback(QueryTransaction.QueryResultListCallback<TModel> callback) {
        this.listCallback = callback;
        return this;
    }

    public void execute() {
        final QueryTransaction.QueryResultListCallback<TModel> callback = listCallback;
        FlowManager.runAsync(() -> {
            if (callback == null) {
                queriable.execute();
                return;
            }
            final List<TModel> models = queriable.queryList();
            // Passes null where the library passes the running QueryTransaction, so callbacks must
            // not use that argument.
            FlowManager.postToMain(() -> callback.onListQueryResult(null, models));
        });
    }
}
