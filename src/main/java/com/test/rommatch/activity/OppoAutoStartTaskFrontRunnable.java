/*
 * Deferred task that gets a system service by decoded name from the stored activity, casts it to
 * ActivityManager and moves the stored task id to the front.
 */
package com.test.rommatch.activity;

import android.app.ActivityManager;

import com.quavafen.callshow.StringDecoder;

/* 将指定任务移到前台 */
public final class OppoAutoStartTaskFrontRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity activity;
    public final int taskId;

    public OppoAutoStartTaskFrontRunnable(PermissionOppoAutoStartGuideActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Any exception from the lookup, the cast or the move is caught and ignored, so on failure
        // the task simply stays where it is.
        try {
            ((ActivityManager) this.activity.getSystemService(StringDecoder.decode("TFFEX0BRR08=")))
                    .moveTaskToFront(this.taskId, 0);
        } catch (Exception e) {
            // 移动失败时忽略
        }
    }
}
