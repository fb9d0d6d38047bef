/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.PrimaryKey (DBFlow is not served
 * here): marks the key field of a model, autoincrement when SQLite assigns it. The adapters in
 * the tree hold the mapping, so nothing reads it at run time.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only autoincrement is kept; DBFlow's PrimaryKey also has rowID and quickCheckAutoIncrement.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
