/*
 * Stand-in for the Kuaishou SDK's draw (full-page video) ad: a solid view; put on screen it is shown and its
 * video starts, tapped it is clicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAdView {
    private AdInteractionListener listener;

    public View getDrawView(Context context) {
        return view(context, () -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }, () -> listener.onAdClicked());
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
