/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseStatement (DBFlow
 * is not served here): a compiled Android SQLite statement whose ? placeholders (1-based) the
 * adapters bind.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * A concrete class around one SQLiteStatement, whereas DBFlow declares DatabaseStatement as an
 * interface that wrappers such as AndroidDatabaseStatement implement, so code that implements the
 * interface or casts to those wrappers does not fit this one.
 */
public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Binds the string, or SQL NULL when it is null. */
    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /** Binds a value by its Java type: numbers and booleans as integers or reals, the rest as text. */
    public void bindValue(int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    /** Runs an INSERT; the new row id, or -1 when it failed. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /** Runs an UPDATE or DELETE; the number of rows changed. */
    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void execute() {
        statement.execute();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
