/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.From (DBFlow is not served
 * here): a SELECT, SELECT COUNT(*) or DELETE on a model's table, over all its rows until
 * where(...) narrows it.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> {

    private final Query<T> query;

    From(Query<T> query) {
        this.query = query;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(query).andAll(conditions);
    }

    /** The first row as a model, or null when there is none. */
    public T querySingle() {
        return query.querySingle(null);
    }

    /** All rows as models. */
    public List<T> queryList() {
        return query.queryList(null);
    }

    public long count() {
        return query.count(null);
    }

    public boolean hasData() {
        return query.count(null) > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return query.count(wrapper) > 0;
    }

    /** Runs a DELETE. */
    public void execute() {
        query.executeUpdateDelete(null);
    }

    public long executeUpdateDelete() {
        return query.executeUpdateDelete(null);
    }
}
