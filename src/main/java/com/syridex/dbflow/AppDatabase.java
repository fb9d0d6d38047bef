/*
 * Holds the database name and schema version constants, currently version 8.
 */
package com.syridex.dbflow;

public final class AppDatabase {
    public static final String NAME="AppDatabase";

    public static final int VERSION=8;

}
