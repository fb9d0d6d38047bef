/*
 * Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowConfig (DBFlow is not served
 * here): what FlowManager.init needs, the application context.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {

    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The builder keeps only the context. DBFlow's builder also takes per-database configs and
     * other options.
     */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
