package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.AdData;

/**
 * Stand-in for the GDT SDK's splash (an ad service, not rebuilt): a solid placeholder view. Shown in its
 * container it is presented and seen; it closes when tapped (a click) or when its time is up.
 */
public class SplashAD extends AdData {
    private final Context context;
    private final SplashADListener listener;
    private final int timeout;
    private View view;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.context = context;
        this.listener = listener;
        this.timeout = timeout;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        this(context, posId, listener, timeout);
    }

    public void fetchAdOnly() {
        post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000));
    }

    public void showAd(ViewGroup container) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(100, 181, 246));
        view.setOnClickListener(v -> {
            listener.onADClicked();
            dismiss();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        MAIN.postDelayed(() -> {
            listener.onADTick(0);
            dismiss();
        }, timeout);
    }

    private void dismiss() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
            listener.onADDismissed();
        }
    }
}
