/*
 * Runnable that adds a stored listener to a stored ObjectAnimator and then starts that animator,
 * so both steps happen together whenever the task runs.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/* 添加监听并启动动画 */
public final class AnimatorStartRunnable implements Runnable {
    public final ObjectAnimator animator;
    public final Animator.AnimatorListener listener;

    public AnimatorStartRunnable(ObjectAnimator animator, Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is added before start so that it also gets the start callback.
        this.animator.addListener(this.listener);
        this.animator.start();
    }
}
