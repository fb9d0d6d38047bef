/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.IProperty (DBFlow is not
 * served here): a column of a model's table, usable in a projection or an ORDER BY.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column as written in SQL (back-quoted). */
    String getQuery();

    /** The model class whose table holds the column. */
    Class<?> getTable();
}
