/*
 * Animation listener for the auto-start guide screen; its only override, the end callback, just
 * passes on to AnimatorListenerAdapter's default handling.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/* 动画监听回调 */
class HosAutoStartAnimatorListener extends AnimatorListenerAdapter {

    HosAutoStartAnimatorListener(HosAutoStartGuideActivity activity) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
