package com.test.rommatch.activity;

final class OppoA10MoreTaskFrontRunnable extends TaskFrontRunnable {
    OppoA10MoreTaskFrontRunnable(PermissionOppoA10MoreAutoStartGuideActivity activity, int taskId) {
        super(activity, taskId);
    }
}
