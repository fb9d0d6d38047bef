/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Operator (DBFlow is not served
 * here): one comparison of a column with a value, such as `phone`=?; the value is bound as a
 * parameter. A null value compares with IS NULL / IS NOT NULL.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    public static final String EQUALS = "=";
    public static final String NOT_EQUALS = "!=";

    private final String columnName;
    private final String operation;
    private final T value;

    /** columnName as written in SQL (back-quoted). */
    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    public String columnName() {
        return columnName;
    }

    public String operation() {
        return operation;
    }

    public T value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(columnName);
        // A null value gives IS NULL or IS NOT NULL here, whereas DBFlow's Operator writes the
        // value NULL after = or !=, which matches no row.
        if (value == null && EQUALS.equals(operation)) {
            sql.append(" IS NULL");
        } else if (value == null && NOT_EQUALS.equals(operation)) {
            sql.append(" IS NOT NULL");
        } else {
            sql.append(operation).append('?');
            args.add(value);
        }
    }

    /** Appends this operator as an assignment `column`=? of an UPDATE's SET list. */
    void appendAssignment(StringBuilder sql, List<Object> args) {
        sql.append(columnName).append("=?");
        args.add(value);
    }
}
