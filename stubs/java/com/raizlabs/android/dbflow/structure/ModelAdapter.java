/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.ModelAdapter (DBFlow is not served
 * here). The generated <Model>_Table adapters in the app extend it and hold all of a table's SQL
 * and column bindings; this base runs them on the table's Android SQLite database: insert,
 * update, delete, save, exists and load of one model.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    // ---- what each generated adapter supplies ------------------------------------------------

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    /** The table name, back-quoted. */
    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    /** Values of every column but an autoincrement key. */
    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the placeholders of getInsertStatementQuery, from index start + 1. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /** Binds the placeholders of getUpdateStatementQuery. */
    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    /** Binds the placeholders of getDeleteStatementQuery. */
    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    /** Fills the model from the cursor's current row. */
    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /** Whether the model's row is stored. */
    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /** The condition that finds the model's row by its primary key. */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** INSERT naming every column, the key included. */
    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getUpdateStatementQuery();

    // ---- defaults for tables without an autoincrement key --------------------------------------

    /** Stores the id SQLite assigned to a newly inserted model. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** The autoincrement key column, or null when the table has none. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    /** Values of every column. */
    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    /** Binds the placeholders of getCompiledStatementQuery. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** INSERT leaving out an autoincrement key. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    // ---- operations -----------------------------------------------------------------------------

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    /**
     * Inserts the model as a new row and returns its row id (-1 when it failed). A model that
     * already holds an autoincrement id above 0 is stored under that id; otherwise SQLite assigns
     * the id, which is written back to the model.
     */
    public long insert(T model) {
        return insert(model, database());
    }

    /**
     * Unlike DBFlow's ModelSaver, the insert, update and delete here notify no model change
     * listeners and save no foreign key models first.
     */
    public long insert(T model, DatabaseWrapper wrapper) {
        String autoIncrement = getAutoIncrementingColumnName();
        Number id = autoIncrement != null ? getAutoIncrementingId(model) : null;
        boolean keepId = id != null && id.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(
                keepId ? getCompiledStatementQuery() : getInsertStatementQuery());
        try {
            if (keepId) {
                bindToStatement(statement, model);
            } else {
                bindToInsertStatement(statement, model, 0);
            }
            long rowId = statement.executeInsert();
            if (autoIncrement != null && rowId != -1) {
                updateAutoIncrement(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }

    /** Writes the model over its stored row; false when no row has its key. */
    public boolean update(T model) {
        return update(model, database());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    /** Deletes the model's row; false when there was none. An autoincrement id goes back to 0. */
    public boolean delete(T model) {
        return delete(model, database());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        boolean deleted;
        try {
            bindToDeleteStatement(statement, model);
            deleted = statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
        if (deleted && getAutoIncrementingColumnName() != null) {
            updateAutoIncrement(model, 0);
        }
        return deleted;
    }

    /** Updates the model's row when it is stored, inserts it otherwise. */
    public boolean save(T model) {
        DatabaseWrapper wrapper = database();
        // When the row exists but the update changes no row, false is returned; DBFlow's
        // ModelSaver then tries an insert instead.
        if (exists(model, wrapper)) {
            return update(model, wrapper);
        }
        return insert(model, wrapper) != -1;
    }
}
