/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow is not served
 * here); only the name quoting the adapters use.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** The name in back-quotes, as SQLite identifiers are written in the adapters' SQL. */
    public static String quoteIfNeeded(String name) {
        // A dot stays inside the quotes; DBFlow quotes a.b as `a`.`b`.
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name.replace("`", "``") + "`";
    }

    /** The name without surrounding back-quotes. */
    public static String stripQuotes(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name.substring(1, name.length() - 1).replace("``", "`");
        }
        return name;
    }
}
