/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.Migration (DBFlow is not served
 * here): a change to an existing database, run when the database is opened with a version at or
 * above the one it is registered for (see DatabaseDefinition.addMigration).
 */
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {
    /** Called before migrate. */
    void onPreMigrate();

    /** Changes the database. */
    void migrate(DatabaseWrapper database);

    /** Called after migrate. */
    void onPostMigrate();
}
