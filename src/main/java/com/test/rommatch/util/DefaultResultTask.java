/*
 * Runnable that, when run, hands its stored callback an empty ValueSource, so the caller gets a
 * result that carries no model.
 */
package com.test.rommatch.util;

import unnamed.ConfigLoadCallback;
import unnamed.ValueSource;

public final class DefaultResultTask implements Runnable {
    public final ConfigLoadCallback callback;

    public DefaultResultTask(ConfigLoadCallback configLoadCallback) {
        this.callback = configLoadCallback;
    }

    @Override
    public final void run() {
        this.callback.accept(ValueSource.empty());
    }
}
