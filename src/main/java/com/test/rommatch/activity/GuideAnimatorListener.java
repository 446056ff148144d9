package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/* 手指入场后依次滑到各开关并打开，结束后复位并重播 */
final class GuideAnimatorListener extends AnimatorListenerAdapter {
    private final PermissionHwGuideActivity activity;
    private final ObjectAnimator[] steps;

    GuideAnimatorListener(PermissionHwGuideActivity activity, ObjectAnimator down, ObjectAnimator toSwitch2, ObjectAnimator toSwitch3,
                          ObjectAnimator toSwitch4, ObjectAnimator leave, ObjectAnimator enterX, ObjectAnimator enterY) {
        this.activity = activity;
        this.steps = new ObjectAnimator[]{down, toSwitch2, toSwitch3, toSwitch4, leave};
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next(0);
    }

    private void next(int index) {
        if (activity.isFinishing()) {
            return;
        }
        if (index == steps.length) {
            activity.switchBtn2.setChecked(false);
            activity.switchBtn3.setChecked(false);
            activity.switchBtn4.setChecked(false);
            activity.animatorSet.start();
            return;
        }
        PermissionHwGuideActivity.startAfterDelay(activity, steps[index], new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                if (index == 1) activity.switchBtn2.setChecked(true);
                if (index == 2) activity.switchBtn3.setChecked(true);
                if (index == 3) activity.switchBtn4.setChecked(true);
                next(index + 1);
            }
        });
    }
}
