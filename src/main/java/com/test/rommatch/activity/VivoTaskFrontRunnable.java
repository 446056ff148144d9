package com.test.rommatch.activity;

final class VivoTaskFrontRunnable extends TaskFrontRunnable {
    VivoTaskFrontRunnable(PermissionVivoGuideActivity activity, int taskId) {
        super(activity, taskId);
    }
}
