/*
 * Stand-in for com.taobao.sophix.SophixApplication (the hot-patch SDK is not served here).
 * The manifest names a subclass of it as the Application; that subclass carries a nested class
 * annotated @SophixEntry(RealApplication.class). This base creates the real Application, gives it
 * the same base context, and passes it the application lifecycle (onCreate, configuration and
 * memory callbacks, onTerminate) and the activity lifecycle callbacks it registers, so the app's
 * own Application runs as if it were the one the system started.
 */
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SophixApplication extends Application {

    private static final String TAG = "SophixApplication";

    private Context base;
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.base = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication = createRealApplication();
        if (realApplication == null) {
            return;
        }
        attachReal(realApplication, base);
        registerActivityLifecycleCallbacks(new ForwardingCallbacks());
        realApplication.onCreate();
    }

    /** The Application this one stands in front of, or null when no @SophixEntry names one. */
    public Application getRealApplication() {
        return realApplication;
    }

    private Application createRealApplication() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    try {
                        return entry.value().getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("cannot create " + entry.value().getName(), e);
                    }
                }
            }
        }
        Log.w(TAG, "no @SophixEntry class in " + getClass().getName());
        return null;
    }

    /** Attaches the base context the way the system attaches it to an Application. */
    private static void attachReal(Application app, Context base) {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
            return;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "Application.attach unavailable, attaching the base context only", e);
        }
        try {
            Method attachBase = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBase.setAccessible(true);
            attachBase.invoke(app, base);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot attach " + app.getClass().getName(), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }

    /**
     * The system reports activity lifecycle events to this Application only; this passes each
     * one on to the callbacks the real Application registered with itself.
     */
    private final class ForwardingCallbacks implements ActivityLifecycleCallbacks {

        @SuppressWarnings("unchecked")
        private List<ActivityLifecycleCallbacks> realCallbacks() {
            try {
                Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                field.setAccessible(true);
                Object list = field.get(realApplication);
                synchronized (list) {
                    return new ArrayList<>((List<ActivityLifecycleCallbacks>) list);
                }
            } catch (ReflectiveOperationException e) {
                return new ArrayList<>();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) {
                c.onActivityDestroyed(activity);
            }
        }
    }
}
