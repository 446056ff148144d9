/*
 * Stand-in for the Baidu ad SDK's splash ad (not served): an ad service, not rebuilt. A load answers on the
 * main thread; shown, the placeholder is a solid view in the container that closes when tapped (a click) or
 * after five seconds. It carries no bid price.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final SplashInteractionListener listener;
    private final Runnable dismiss;
    private View view;

    public SplashAd(Context context, String positionId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
        dismiss = () -> {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onAdDismissed();
            }
        };
    }

    public void load() {
        Placeholder.MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        view = Placeholder.solidView(context, v -> {
            listener.onAdClick();
            dismiss.run();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        Placeholder.MAIN.postDelayed(dismiss, SHOW_MILLIS);
    }

    public void destroy() {
        Placeholder.MAIN.removeCallbacks(dismiss);
    }
}
