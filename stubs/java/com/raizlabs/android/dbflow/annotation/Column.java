/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.Column (DBFlow is not served
 * here): marks a model field stored as a column. The adapters in the tree hold the mapping, so
 * nothing reads it at run time.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only name is kept; DBFlow's Column has further options.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The column name; empty means the field name. */
    String name() default "";
}
