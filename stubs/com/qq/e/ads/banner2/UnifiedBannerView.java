package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's banner (an ad service, not rebuilt): a solid placeholder view. It loads at once,
 * counts an exposure when it is put on screen and a click when tapped.
 */
public class UnifiedBannerView extends FrameLayout {
    public final AdData data = new AdData();
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.rgb(255, 183, 77));
        setMinimumHeight(150);
        setOnClickListener(v -> listener.onADClicked());
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdData.post(listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public void destroy() {
    }

    public int getECPM() {
        return data.getECPM();
    }

    public String getECPMLevel() {
        return data.getECPMLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return data.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        data.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        data.sendLossNotification(price, reason, winner);
    }
}
