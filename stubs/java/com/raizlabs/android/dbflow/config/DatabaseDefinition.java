/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseDefinition (DBFlow is not
 * served here): one Android SQLite database, described by a holder class with static NAME and
 * VERSION fields (the file is NAME + ".db"). It opens the database on first use, runs the
 * migrations registered for versions above the stored one, creates each model's table
 * (the adapter's CREATE TABLE IF NOT EXISTS) and keeps the models' <Model>_Table adapters.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseDefinition {

    private final Class<?> holderClass;
    private final String name;
    private final int version;
    private final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    DatabaseDefinition(Context context, Class<?> holderClass) {
        this.holderClass = holderClass;
        // NAME and VERSION are read from the holder's public static fields by reflection; if
        // either is missing or of the wrong type, the simple class name or 1 is used. DBFlow takes
        // them from the @Database annotation while compiling.
        this.name = staticField(holderClass, "NAME", holderClass.getSimpleName());
        this.version = staticField(holderClass, "VERSION", 1);
        this.helper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, version) {
            // A newly created database runs no migrations here. DBFlow's helper creates every
            // table on creation and runs the migrations up to the version.
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The tables are created once the database is open.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                runMigrations(new DatabaseWrapper(db), oldVersion, newVersion);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <V> V staticField(Class<?> holder, String field, V fallback) {
        try {
            Object value = holder.getField(field).get(null);
            return value != null ? (V) value : fallback;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return fallback;
        }
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return holderClass;
    }

    public String getDatabaseName() {
        return name;
    }

    public String getDatabaseFileName() {
        return name + ".db";
    }

    public int getDatabaseVersion() {
        return version;
    }

    /**
     * Registers a migration that brings a database older than version up to it. Migrations run
     * when the database is first opened, so register them right after FlowManager.init.
     */
    public synchronized void addMigration(int version, Migration migration) {
        // Only migrations added through this call ever run. DBFlow collects @Migration classes
        // while compiling.
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    private void runMigrations(DatabaseWrapper db, int oldVersion, int newVersion) {
        for (Map.Entry<Integer, List<Migration>> entry : migrations.subMap(oldVersion, false, newVersion, true).entrySet()) {
            for (Migration migration : entry.getValue()) {
                migration.onPreMigrate();
                migration.migrate(db);
                migration.onPostMigrate();
            }
        }
    }

    /** The open database (opened, migrated and given its tables on first call). */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            DatabaseWrapper opened = new DatabaseWrapper(helper.getWritableDatabase());
            // Tables are created only for adapters already looked up; later ones are created in
            // getModelAdapter. DBFlow creates every table of the database from its generated
            // holder.
            for (ModelAdapter<?> adapter : new ArrayList<>(adapters.values())) {
                opened.execSQL(adapter.getCreationQuery());
            }
            database = opened;
        }
        return database;
    }

    /** The adapter of a model class of this database: the class <Model>_Table beside the model. */
    @SuppressWarnings("unchecked")
    public synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            String adapterName = modelClass.getName() + "_Table";
            try {
                // The adapter is found by class name and needs a public constructor taking a
                // DatabaseDefinition. DBFlow registers its generated adapters through its
                // generated holder instead.
                Class<?> adapterClass = Class.forName(adapterName, true, modelClass.getClassLoader());
                adapter = (ModelAdapter<T>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no table adapter " + adapterName + " for " + modelClass.getName(), e);
            }
            adapters.put(modelClass, adapter);
            if (database != null) {
                database.execSQL(adapter.getCreationQuery());
            }
        }
        return adapter;
    }

    /** Closes the database; the next use opens it again. */
    public synchronized void close() {
        helper.close();
        database = null;
    }
}
