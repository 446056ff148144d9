/*
 * Deferred task that calls startGuideAnimation on the stored PermissionGuideActivity whenever it
 * runs.
 */
package com.test.rommatch.activity;

public final class PermissionGuideTaskRunnable implements Runnable {
    public final PermissionGuideActivity task;

    public PermissionGuideTaskRunnable(PermissionGuideActivity callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        this.task.startGuideAnimation();
    }
}
