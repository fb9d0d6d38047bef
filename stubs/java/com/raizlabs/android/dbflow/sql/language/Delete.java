/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Delete (DBFlow is not served
 * here): DELETE FROM a model's table, optionally only the rows matching conditions.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(new Query<>(Query.Kind.DELETE, table, null));
    }

    /** Deletes the rows of the table that match all the conditions (every row when none are given). */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }
}
