/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Set (DBFlow is not served
 * here): an UPDATE with its SET list; without where(...) it changes every row.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Set<T> {

    private final Query<T> query;

    Set(Query<T> query) {
        this.query = query;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(query).andAll(conditions);
    }

    public void execute() {
        query.executeUpdateDelete(null);
    }

    /** Runs the update; the number of rows changed. */
    public long executeUpdateDelete() {
        return query.executeUpdateDelete(null);
    }
}
