/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Update (DBFlow is not served
 * here): UPDATE of a model's table; set(...) gives the new column values, e.g.
 * SQLite.update(UserData.class).set(UserData_Table.token.eq(t)).where(UserData_Table.id.eq(1)).execute().
 */
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** Each assignment is a Property's eq(value): the column gets that value. */
    public Set<T> set(SQLOperator... assignments) {
        Query<T> query = new Query<>(Query.Kind.UPDATE, table, null);
        for (SQLOperator assignment : assignments) {
            // DBFlow's Update.set also takes an OperatorGroup or another SQLOperator, while this
            // stub throws for anything that is not an Operator.
            if (!(assignment instanceof Operator)) {
                throw new IllegalArgumentException("set() takes column assignments made with Property.eq(value)");
            }
            query.assignments.add((Operator<?>) assignment);
        }
        return new Set<>(query);
    }
}
