/*
 * Deferred task that hides the guide finger on the stored OPPO auto-start guide activity and turns
 * its second and third switches off.
 */
package com.test.rommatch.activity;

import android.view.View;

/* 隐藏视图、关闭开关 */
public final class OppoAutoStartHideRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity holder;

    public OppoAutoStartHideRunnable(PermissionOppoAutoStartGuideActivity oppoAutoStartStateHolder) {
        this.holder = oppoAutoStartStateHolder;
    }

    @Override
    public final void run() {
        // Reads the activity's fields directly, so it must run after they have been assigned.
        this.holder.guideFinger.setVisibility(View.GONE);
        this.holder.switchBtn2.setChecked(false);
        this.holder.switchBtn3.setChecked(false);
    }
}
