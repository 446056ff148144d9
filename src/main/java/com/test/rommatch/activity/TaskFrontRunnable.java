package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/* 将引导页所在任务移到前台 */
class TaskFrontRunnable implements Runnable {
    private final Activity activity;
    private final int taskId;

    TaskFrontRunnable(Activity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        try {
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(taskId, 0);
        } catch (Exception e) {
            // 移动失败时忽略
        }
    }
}
