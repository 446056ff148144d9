package com.xm.ark.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the CSJ splash that may shrink into a small "click-eye" window in a corner of the page after the splash,
 * and moves its view there.
 */
public final class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean supportSplashClickEye;

    /** Told when the splash view has moved into its corner. */
    public interface AnimationCallBack {
        void animationEnd();
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public void clearStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
        supportSplashClickEye = false;
    }

    /** Moves the splash view from its container to the page's lower right corner, a quarter of its size. */
    public void startSplashClickEyeAnimation(View view, ViewGroup container, AnimationCallBack callBack) {
        if (view == null || !(decorView instanceof ViewGroup)) {
            return;
        }
        container.removeView(view);
        ((ViewGroup) decorView).addView(view, new ViewGroup.LayoutParams(container.getWidth(), container.getHeight()));
        view.setPivotX(container.getWidth());
        view.setPivotY(container.getHeight());
        view.animate().scaleX(0.25f).scaleY(0.25f).withEndAction(callBack::animationEnd).start();
    }
}
