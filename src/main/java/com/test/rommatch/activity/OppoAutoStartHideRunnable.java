package com.test.rommatch.activity;

import android.view.View;

/* 隐藏视图、关闭开关 */
public final class OppoAutoStartHideRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity.AnimationCallback.OppoAutoStartStateHolder holder;

    public OppoAutoStartHideRunnable(PermissionOppoAutoStartGuideActivity.AnimationCallback.OppoAutoStartStateHolder oppoAutoStartStateHolder) {
        this.holder = oppoAutoStartStateHolder;
    }

    @Override
    public final void run() {
        this.holder.this$1.this$0.guideView.setVisibility(View.GONE);
        this.holder.this$1.this$0.firstSwitch.setChecked(false);
        this.holder.this$1.this$0.secondSwitch.setChecked(false);
    }
}
