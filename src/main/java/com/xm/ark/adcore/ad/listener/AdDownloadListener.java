package com.xm.ark.adcore.ad.listener;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * The download listener that the CSJ loaders hand their ads: it logs the state of the advertised app's download.
 */
public class AdDownloadListener implements TTAppDownloadListener {
    private static final String TAG = "AdDownloadListener";

    @Override
    public void onIdle() {
        Log.d(TAG, "idle");
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        Log.d(TAG, appName + " " + current + "/" + total);
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        Log.d(TAG, appName + " paused " + current + "/" + total);
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        Log.w(TAG, appName + " failed " + current + "/" + total);
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        Log.d(TAG, appName + " finished: " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(TAG, appName + " installed");
    }
}
