/*
 * Deferred task that adds the stored listener to the stored ObjectAnimator and starts it; the
 * activity passed to the constructor is not stored.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class HwAnimatorStartRunnable implements Runnable {

    final ObjectAnimator animator;
    final Animator.AnimatorListener listener;

    HwAnimatorStartRunnable(final PermissionHwGuideActivity activity, final ObjectAnimator animator, final Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Adding the listener first lets it receive the start callback too.
        animator.addListener(listener);
        animator.start();
    }
}
