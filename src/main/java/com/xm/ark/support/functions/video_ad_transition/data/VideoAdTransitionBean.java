/*
 * Carries the data for a video ad transition: the scene ad request, a coin amount, a tip text and
 * a flag for whether the dialog content is shown. It implements Serializable, so serializing an
 * instance only succeeds when the SceneAdRequest it holds can be serialized as well.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import android.os.Build;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.io.Serializable;

public class VideoAdTransitionBean implements Serializable {

    /**
     * Stays null until setAdRequest is called, and getAdId relies on that null check.
     */
    private SceneAdRequest mAdRequest;
    private int coin;
    private String tips;

    /**
     * Starts as true, so the dialog content shows unless a caller turns it off through
     * setShowDialogContent.
     */
    private boolean isShowDialogContent = true;



    public SceneAdRequest getAdRequest() {
        SceneAdRequest adRequest = mAdRequest;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return adRequest;
    }

    public void setAdRequest(SceneAdRequest mAdRequest) {
        this.mAdRequest = mAdRequest;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public boolean isShowDialogContent() {
        boolean showDialogContent = isShowDialogContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return showDialogContent;
    }

    public void setShowDialogContent(boolean showDialogContent) {
        isShowDialogContent = showDialogContent;
        int i = 0;

        while (i < 10) {
            ++i;
        }

    }

    public int getCoin() {
        int value = coin;
        int i = 0;

        while (i < 10) {
            ++i;
        }

        return value;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public String getTips() {
        String value = tips;
        int i = 0;

        while (i < 10) {
            ++i;
        }

        return value;
    }

    public void setTips(String tips) {
        this.tips = tips;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Reads the ad id from the held request's product id. It returns null when no request has been
     * set, so callers must handle a null id.
     */
    public String getAdId() {
        SceneAdRequest adRequest = this.mAdRequest;
        String adId;
        if (adRequest != null) {
            adId = adRequest.getAdProductId();
        } else {
            adId = null;
        }

        int i = 0;

        while (i < 10) {
            ++i;
        }

        return adId;
    }
}
