package com.test.rommatch.activity;

import android.view.View;

/* 隐藏视图、关闭开关 */
public final class OppoA10AutoStartHideRunnable implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity holder;

    public OppoA10AutoStartHideRunnable(PermissionOppoA10AutoStartGuideActivity activity) {
        this.holder = activity;
    }

    @Override
    public final void run() {
        this.holder.guideFinger.setVisibility(View.GONE);
        this.holder.switchBtn2.setChecked(false);
        this.holder.switchBtn3.setChecked(false);
    }
}
