/*
 * Stand-in for the Kuaishou SDK's feed ad: a solid view, shown when put on screen, clicked when tapped.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsAdView {
    private AdInteractionListener listener;

    public View getFeedView(Context context) {
        return view(context, () -> listener.onAdShow(), () -> listener.onAdClicked());
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
