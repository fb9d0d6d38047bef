/*
 * Part of the DBFlow stand-in (DBFlow is not served here): the query the builder classes
 * (Select/From/Where/Update/Set/Delete) put together, written as SQL with ? placeholders and run
 * on the model's Android SQLite database with its values bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

final class Query<T> {

    enum Kind { SELECT, COUNT, UPDATE, DELETE }

    final Kind kind;
    final Class<T> table;
    final IProperty[] projection;
    final OperatorGroup where = OperatorGroup.clause();
    final List<Operator<?>> assignments = new ArrayList<>();
    final List<String> orderBy = new ArrayList<>();
    int limit = -1;
    int offset = -1;

    Query(Kind kind, Class<T> table, IProperty[] projection) {
        this.kind = kind;
        this.table = table;
        this.projection = projection;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database(DatabaseWrapper given) {
        return given != null ? given : FlowManager.getWritableDatabaseForTable(table);
    }

    /** The SQL, with the values of its placeholders added to args. */
    String toSql(List<Object> args, int forcedLimit) {
        StringBuilder sql = new StringBuilder();
        String tableName = adapter().getTableName();
        switch (kind) {
            case SELECT:
                sql.append("SELECT ");
                if (projection == null || projection.length == 0) {
                    sql.append('*');
                } else {
                    for (int i = 0; i < projection.length; i++) {
                        sql.append(i > 0 ? "," : "").append(projection[i].getQuery());
                    }
                }
                sql.append(" FROM ").append(tableName);
                break;
            case COUNT:
                sql.append("SELECT COUNT(*) FROM ").append(tableName);
                break;
            case UPDATE:
                sql.append("UPDATE ").append(tableName).append(" SET ");
                for (int i = 0; i < assignments.size(); i++) {
                    if (i > 0) {
                        sql.append(',');
                    }
                    assignments.get(i).appendAssignment(sql, args);
                }
                break;
            case DELETE:
                sql.append("DELETE FROM ").append(tableName);
                break;
        }
        if (where.size() > 0) {
            sql.append(" WHERE ");
            where.appendConditionToQuery(sql, args);
        }
        if (kind == Kind.SELECT) {
            if (!orderBy.isEmpty()) {
                sql.append(" ORDER BY ").append(String.join(",", orderBy));
            }
            int rows = forcedLimit > 0 ? forcedLimit : limit;
            if (rows > 0 || offset > 0) {
                sql.append(" LIMIT ").append(rows > 0 ? rows : -1);
                if (offset > 0) {
                    sql.append(" OFFSET ").append(offset);
                }
            }
        }
        return sql.toString();
    }

    private static String[] asStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object value = args.get(i);
            strings[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return strings;
    }

    private FlowCursor select(DatabaseWrapper wrapper, int forcedLimit) {
        if (kind != Kind.SELECT) {
            throw new IllegalStateException(kind + " query cannot return rows");
        }
        List<Object> args = new ArrayList<>();
        String sql = toSql(args, forcedLimit);
        // Values are bound as String arguments here, whereas DBFlow writes them, escaped, into the
        // SQL text itself.
        return database(wrapper).rawQuery(sql, asStrings(args));
    }

    T querySingle(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = adapter();
        FlowCursor cursor = select(wrapper, 1);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    List<T> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = adapter();
        List<T> models = new ArrayList<>();
        FlowCursor cursor = select(wrapper, -1);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql;
        if (kind == Kind.COUNT) {
            sql = toSql(args, -1);
        } else if (kind == Kind.SELECT) {
            sql = "SELECT COUNT(*) FROM (" + toSql(args, -1) + ")";
        } else {
            throw new IllegalStateException(kind + " query cannot be counted");
        }
        DatabaseStatement statement = database(wrapper).compileStatement(sql);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    long executeUpdateDelete(DatabaseWrapper wrapper) {
        if (kind != Kind.UPDATE && kind != Kind.DELETE) {
            throw new IllegalStateException(kind + " query changes no rows");
        }
        if (kind == Kind.UPDATE && assignments.isEmpty()) {
            return 0;
        }
        List<Object> args = new ArrayList<>();
        String sql = toSql(args, -1);
        DatabaseStatement statement = database(wrapper).compileStatement(sql);
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bind(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            statement.bindValue(i + 1, args.get(i));
        }
    }
}
