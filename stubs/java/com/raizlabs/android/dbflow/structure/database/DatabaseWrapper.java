/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseWrapper (DBFlow is
 * not served here): an open Android SQLite database the stand-in runs the adapters' SQL on.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A concrete class holding one SQLiteDatabase, whereas in DBFlow DatabaseWrapper is an interface
 * that AndroidDatabase implements, so no other implementation can be supplied here.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /** Runs a query; the arguments fill its ? placeholders in order. */
    public FlowCursor rawQuery(String sql, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(sql, selectionArgs));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
