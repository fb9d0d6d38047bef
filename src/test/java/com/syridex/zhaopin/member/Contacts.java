/*
 * Answers every query on the contacts authority with a cursor built from the static ROWS. Each
 * entry gives a number and a display name, and every row gets the same fixed last-update value.
 * Projection, selection, arguments and sort order are all ignored, and writes change nothing.
 * Tests fill ROWS before registering the provider.
 */
package com.syridex.zhaopin.member;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The phone's address book: the rows the contacts provider answers with (number, name, last update). */
public class Contacts extends ContentProvider {
    /**
     * Shared by every instance and test. Each entry is {number, name}, and the list is read again
     * on every query.
     */
    static final List<String[]> ROWS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(new String[]{"data1", "display_name", "contact_last_updated_timestamp"});
        for (String[] row : ROWS) {
            // The third column is the same fixed string for every row, so no contact here is newer
            // than another.
            c.addRow(new Object[]{row[0], row[1], "20260101000000"});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
