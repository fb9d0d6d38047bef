/*
 * Stand-in for net.tsz.afinal.annotation.sqlite.Table (the afinal library is not served here):
 * names the database table a data class is stored in. Nothing in the app reads it.
 */
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
