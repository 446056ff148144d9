/*
 * Stand-in for the Baidu ad SDK's feed ad (not served): the placeholder ad has a title, a description, an
 * image and no bid price. Registering its views shows it (exposure) and makes them click it.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class NativeResponse extends BiddingAd {
    final String positionId;

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    NativeResponse(String positionId) {
        this.positionId = positionId;
    }

    public String getTitle() {
        return "Ad " + positionId;
    }

    public String getDesc() {
        return "Placeholder ad";
    }

    public String getIconUrl() {
        return Placeholder.IMAGE_URL;
    }

    public String getImageUrl() {
        return Placeholder.IMAGE_URL;
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getBrandName() {
        return "Baidu";
    }

    public String getBaiduLogoUrl() {
        return Placeholder.IMAGE_URL;
    }

    /** 1: open a page (2 would be an app download). */
    public int getAdActionType() {
        return 1;
    }

    public int getStyleType() {
        return 0;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        listener.onADExposed();
    }

    public void recordImpression(View view) {
    }
}
