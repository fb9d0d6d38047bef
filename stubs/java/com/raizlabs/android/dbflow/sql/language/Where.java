/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Where (DBFlow is not served
 * here): a query narrowed by conditions (joined with AND unless or(...) is used), optionally
 * ordered and limited, then run.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class Where<T> {

    private final Query<T> query;

    Where(Query<T> query) {
        this.query = query;
    }

    Where<T> andAll(SQLOperator... conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                query.where.and(condition);
            }
        }
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        query.where.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        query.where.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        query.orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        query.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        query.offset = offset;
        return this;
    }

    /** The first matching row as a model, or null when there is none. */
    public T querySingle() {
        return query.querySingle(null);
    }

    public T querySingle(DatabaseWrapper wrapper) {
        return query.querySingle(wrapper);
    }

    /** All matching rows as models. */
    public List<T> queryList() {
        return query.queryList(null);
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return query.queryList(wrapper);
    }

    public long count() {
        return query.count(null);
    }

    public long count(DatabaseWrapper wrapper) {
        return query.count(wrapper);
    }

    public boolean hasData() {
        return query.count(null) > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return query.count(wrapper) > 0;
    }

    /** Runs an UPDATE or DELETE. */
    public void execute() {
        query.executeUpdateDelete(null);
    }

    /** Runs an UPDATE or DELETE; the number of rows changed. */
    public long executeUpdateDelete() {
        return query.executeUpdateDelete(null);
    }
}
