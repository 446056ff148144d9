package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

/** Stand-in for the GDT SDK's express ad view (not served): a solid view; seen when on screen, clicked when tapped. */
public class NativeExpressADView extends FrameLayout {
    private final AdData data = new AdData();
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.rgb(129, 199, 132));
        setMinimumHeight(300);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return data;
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

    public void destroy() {
    }
}
