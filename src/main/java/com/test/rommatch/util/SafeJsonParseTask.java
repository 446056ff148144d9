/*
 * Runs a JsonParseTask and catches any exception it throws, including one raised by the callback
 * itself. A bad JSON string or a mismatched model class therefore only prints a stack trace, and
 * the callback hears nothing.
 */
package com.test.rommatch.util;

import unnamed.ConfigLoadCallback;

public final class SafeJsonParseTask implements Runnable {
    public final ConfigLoadCallback callback;
    public final String json;
    public final Class modelClass;

    public SafeJsonParseTask(ConfigLoadCallback configLoadCallback, String str, Class cls) {
        this.callback = configLoadCallback;
        this.json = str;
        this.modelClass = cls;
    }

    @Override
    public final void run() {
        try {
            new JsonParseTask(this.callback, this.json, this.modelClass).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
