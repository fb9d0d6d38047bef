/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.Property (DBFlow is not
 * served here): a typed column of a model's table that builds conditions on it, such as
 * UserData_Table.id.eq(1) for `id`=? with 1 bound.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    /** The column name as given, without quotes. */
    public String getNameAsString() {
        return QueryBuilder.stripQuotes(columnName);
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** `column`=value (IS NULL for null). */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), Operator.EQUALS, value);
    }

    /** `column`!=value (IS NOT NULL for null). */
    public Operator<T> notEq(T value) {
        return new Operator<>(getQuery(), Operator.NOT_EQUALS, value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
