package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/* 点击动画淡出后进入下一步 */
final class VivoFadeOutListener extends AnimatorListenerAdapter {
    private final PermissionVivoGuideActivity activity;

    VivoFadeOutListener(PermissionVivoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.advanceStep();
        }
    }
}
