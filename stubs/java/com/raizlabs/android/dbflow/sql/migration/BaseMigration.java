/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.BaseMigration (DBFlow is not
 * served here): a Migration whose pre and post hooks do nothing.
 */
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
