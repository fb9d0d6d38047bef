/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.AlterTableMigration (DBFlow is
 * not served here): adds columns to a model's existing table. Subclasses call addColumn in
 * onPreMigrate; migrate then runs one ALTER TABLE ... ADD COLUMN per column. A table that does
 * not exist yet is left alone: it is created later with all its columns.
 */
package com.raizlabs.android.dbflow.sql.migration;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<T> extends BaseMigration {

    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    /** Adds a column of the given type and name to the table. */
    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(columnName) + " " + type.name());
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        long exists = DatabaseUtils.longForQuery(database.getDatabase(),
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{QueryBuilder.stripQuotes(tableName)});
        if (exists == 0) {
            return;
        }
        // Each column is added without checking whether the table already has it, so an existing
        // one makes SQLite fail; DBFlow's AlterTableMigration adds only the columns the table
        // lacks.
        for (String column : columnDefinitions) {
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column);
        }
    }

    @Override
    public void onPostMigrate() {
        columnDefinitions.clear();
    }
}
