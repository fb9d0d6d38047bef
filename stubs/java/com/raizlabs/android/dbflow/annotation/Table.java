/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.Table (DBFlow is not served
 * here; the app's DBFlow stand-in runs its tables on Android's SQLite). Marks a model class as a
 * table of the given database holder class; the model's adapter is the class <Model>_Table
 * beside it.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation is kept at run time because FlowManager reads it through reflection. DBFlow reads
 * it while compiling.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /** The database holder class (with static NAME and VERSION fields). */
    Class<?> database();

    /** The table name; empty means the adapter's name. */
    String name() default "";
}
