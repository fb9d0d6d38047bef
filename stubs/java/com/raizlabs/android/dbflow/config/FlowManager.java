/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager (DBFlow is not served
 * here): the registry of the app's SQLite databases. The Application calls init(context) once
 * at start (and registers its migrations right after, on getDatabase(holder)); a model's
 * database is the holder class named by its @Table(database = ...).
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    /**
     * Definitions are made lazily, on the first lookup of each holder. DBFlow loads all of them at
     * init from its generated holder.
     */
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    private FlowManager() {
    }

    /** Starts (or restarts, closing databases opened before) with the application's context. */
    public static synchronized void init(Context appContext) {
        destroy();
        Context application = appContext.getApplicationContext();
        context = application != null ? application : appContext;
    }

    public static void init(FlowConfig config) {
        init(config.getContext());
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called (Application.onCreate)");
        }
        return context;
    }

    /** The database described by a holder class (static NAME and VERSION). */
    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseHolder) {
        DatabaseDefinition definition = databases.get(databaseHolder);
        if (definition == null) {
            definition = new DatabaseDefinition(getContext(), databaseHolder);
            databases.put(databaseHolder, definition);
        }
        return definition;
    }

    /** The database of a model class, from its @Table(database = ...). */
    public static DatabaseDefinition getDatabaseForTable(Class<?> modelClass) {
        Table table = modelClass.getAnnotation(Table.class);
        if (table == null) {
            // DBFlow reports a model without a database as InvalidDBConfiguration, not
            // IllegalArgumentException.
            throw new IllegalArgumentException(modelClass.getName()
                    + " is not a table: it needs @Table(database = <holder>.class)");
        }
        return getDatabase(table.database());
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapter(modelClass);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> modelClass) {
        return getDatabaseForTable(modelClass).getWritableDatabase();
    }

    /** Closes and forgets every database. */
    public static synchronized void destroy() {
        for (DatabaseDefinition definition : databases.values()) {
            definition.close();
        }
        databases.clear();
        context = null;
    }
}
