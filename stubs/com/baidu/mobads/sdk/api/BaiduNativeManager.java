/*
 * Stand-in for the Baidu ad SDK's feed and express ad loader (not served): an ad service, not rebuilt. It
 * makes no network call; each load answers on the main thread with one placeholder ad.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String positionId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public BaiduNativeManager(Context context, String positionId, boolean cacheVideo) {
        this(context, positionId);
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Placeholder.MAIN.post(() -> listener.onNativeLoad(
                Collections.singletonList(new XAdNativeResponse(positionId))));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        Placeholder.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
