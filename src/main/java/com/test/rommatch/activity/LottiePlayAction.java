/*
 * Stateless config-load callback, shared through INSTANCE, that stops the LottieAnimationView it
 * receives and removes all of that view's animator listeners.
 */
package com.test.rommatch.activity;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ConfigLoadCallback;

public final class LottiePlayAction implements ConfigLoadCallback {
    /**
     * One shared instance is enough because the action keeps no state.
     */
    public static final LottiePlayAction INSTANCE = new LottiePlayAction();

    private LottiePlayAction() {
    }

    @Override
    public final void accept(Object obj) {
        LottieAnimationView view = (LottieAnimationView) obj;
        view.cancelAnimation();
        view.removeAllAnimatorListeners();
    }
}
