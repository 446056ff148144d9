package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.IAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * A native ad as a network loaded it: its texts and pictures for the render, and the network's own
 * object ({@link #mNativeAdObj}) that a subclass registers the shown views with.
 */
public abstract class NativeAd<T> {
    protected T mNativeAdObj;
    protected List<String> mImageUrlList;
    private IAdListener adListener;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.adListener = adListener;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    public String getSource() {
        return null;
    }

    public boolean isIsApp() {
        return false;
    }

    /** The network's name for the statistics. */
    public String getSourceType() {
        return null;
    }

    /** The network's ad mark (a drawable), 0 for none. */
    public int getAdTag() {
        return 0;
    }

    public String getAdTagUrl() {
        return null;
    }

    /** The text of the ad's button. */
    public String getBtnText() {
        return null;
    }

    /** The network's own view of the ad (a video or an express view), if it has one. */
    public View getAdvancedView() {
        return null;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    /** Tells the network which views show the ad and take its clicks. */
    public void registerView(ViewGroup container, View clickView) {
        doRegister(container, clickView);
    }

    /** The same, for several views that take the ad's clicks. */
    public void registerView(ViewGroup container, List<View> clickViews) {
        doRegister(container, clickViews);
    }

    /** The ad's texts and pictures, for a web page that renders it itself. */
    public JSONObject toJSONData() {
        JSONObject data = new JSONObject();
        try {
            data.put("title", getTitle()).put("description", getDescription()).put("iconUrl", getIconUrl())
                    .put("imageUrlList", new JSONArray(getImageUrlList())).put("source", getSource()).put("isApp", isIsApp());
        } catch (JSONException ignored) {
        }
        return data;
    }

    protected abstract void doRegister(@NonNull ViewGroup container, @NonNull View clickView);

    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        for (View clickView : clickViews) {
            doRegister(container, clickView);
        }
    }

    public void unRegisterView() {
    }

    /** The network counted the ad as shown. */
    protected void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    /** The network counted a click on the ad. */
    protected void notifyAdClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
