// Stand-in for DBFlow 3's BaseModelQueriable (the library is not served here): runs a From or Where
// on the table's database: a list of models, a count, a plain execute (DELETE), or async().
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {

    final Class<TModel> table;

    BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    /** The SQL with ? placeholders; the values for them are added to args in order. */
    public abstract String getQuery(List<Object> args);

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public List<TModel> queryList() {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        List<TModel> models = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery(query, ConditionGroup.toStrings(args));
        try {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Only the wrapper form exists here; the library also offers count() with no argument.
     */
    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        try {
            statement.bindAll(args.toArray());
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        getDatabase().execSQL(query, args.toArray());
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
