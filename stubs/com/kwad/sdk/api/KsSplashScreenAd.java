/*
 * Stand-in for the Kuaishou SDK's splash ad: a solid view; put on screen it starts and ends five seconds later,
 * tapped it is clicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAdView {
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return view(context, () -> {
            listener.onAdShowStart();
            KsLoadManager.MAIN.postDelayed(listener::onAdShowEnd, 5000);
        }, listener::onAdClicked);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
