/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.FlowCursor (DBFlow is not
 * served here): an Android Cursor with the lenient getters the adapters load rows with.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    /** 1 (or any non-zero number) is true. */
    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }

    /** The column's int, or 0 when the column is missing or NULL. */
    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName));
    }

    public int getIntOrDefault(int index) {
        return index != -1 && !isNull(index) ? getInt(index) : 0;
    }

    /** The column's long, or 0 when the column is missing or NULL. */
    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getLong(index) : 0L;
    }

    /** The column's text, or null when the column is missing or NULL. */
    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName));
    }

    public String getStringOrDefault(int index) {
        return index != -1 && !isNull(index) ? getString(index) : null;
    }
}
