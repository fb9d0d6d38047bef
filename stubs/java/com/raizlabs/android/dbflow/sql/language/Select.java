/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Select (DBFlow is not served
 * here): the SELECT part of a query; from(...) names the model class whose table is read.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final Query.Kind kind;
    private final IProperty[] properties;

    Select(Query.Kind kind, IProperty[] properties) {
        this.kind = kind;
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(new Query<>(kind, table, properties));
    }
}
