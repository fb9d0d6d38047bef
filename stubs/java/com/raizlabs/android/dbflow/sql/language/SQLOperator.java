/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLOperator (DBFlow is not
 * served here): a condition of a WHERE clause (or an assignment of an UPDATE's SET list) written
 * with ? placeholders, its values kept apart and bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends this condition to sql, with a ? for each value, and adds the values to args in order. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
