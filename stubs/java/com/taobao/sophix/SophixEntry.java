/*
 * Stand-in for com.taobao.sophix.SophixEntry (the hot-patch SDK is not served here). Placed on a
 * class nested in the SophixApplication subclass, it names the app's real Application class,
 * which SophixApplication creates and hands the application lifecycle to.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends android.app.Application> value();
}
