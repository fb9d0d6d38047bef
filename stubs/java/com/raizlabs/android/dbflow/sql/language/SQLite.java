/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLite (DBFlow is not served
 * here): entry point of the query builder, e.g.
 * SQLite.select().from(UserData.class).where(UserData_Table.id.eq(1)).querySingle().
 * The queries run on the model's Android SQLite database, values bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** SELECT of the given columns (all columns when none are given). */
    public static Select select(IProperty... properties) {
        return new Select(Query.Kind.SELECT, properties);
    }

    /** SELECT COUNT(*). */
    public static Select selectCountOf(IProperty... properties) {
        // The properties are ignored and COUNT(*) is always used, whereas DBFlow's selectCountOf
        // counts the given columns.
        return new Select(Query.Kind.COUNT, properties);
    }

    /** UPDATE of the table of a model class; continue with set(...). */
    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    /** DELETE; continue with from(...). */
    public static Delete delete() {
        return new Delete();
    }

    /** DELETE FROM the table of a model class. */
    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }
}
