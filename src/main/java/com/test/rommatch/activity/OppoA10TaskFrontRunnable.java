/*
 * Deferred task that uses the stored activity to look up a system service by decoded name, casts
 * it to ActivityManager and asks it to bring the stored task id to the front.
 */
package com.test.rommatch.activity;

import android.app.ActivityManager;

import com.quavafen.callshow.StringDecoder;

/* 将指定任务移到前台 */
public final class OppoA10TaskFrontRunnable implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity activity;
    public final int taskId;

    public OppoA10TaskFrontRunnable(PermissionOppoA10AutoStartGuideActivity oppoA10AutoStartGuideActivity, int taskId) {
        this.activity = oppoA10AutoStartGuideActivity;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Any exception from the lookup, the cast or the move is swallowed, so a refused move
        // leaves the task where it is; flags 0 requests no extra behaviour.
        try {
            ((ActivityManager) this.activity.getSystemService(StringDecoder.decode("TFFEX0BRR08=")))
                    .moveTaskToFront(this.taskId, 0);
        } catch (Exception e) {
            // 移动失败时忽略
        }
    }
}
