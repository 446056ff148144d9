/*
 * Receives the tick handler and schedules the call timer runnable one second later, so each tick
 * queues the next.
 */
package com.quavafen.callmodule.ui.activity;

import android.os.Handler;

import unnamed.ConfigLoadCallback;

public final class HandlerPostConsumer implements ConfigLoadCallback {
    public final Runnable timeCountTask;

    public HandlerPostConsumer(Runnable timeCountTask) {
        this.timeCountTask = timeCountTask;
    }

    /**
     * obj must be a Handler; any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        ((Handler)obj).postDelayed(timeCountTask, 1000);
    }
}
