package com.test.rommatch.activity;

public final class PermissionGuideTaskRunnable implements Runnable {
    public final PermissionGuideActivity.PermissionGuideCallback task;

    public PermissionGuideTaskRunnable(PermissionGuideActivity.PermissionGuideCallback callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        this.task.this$0.refreshState();
    }
}
