package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.AdData;

import java.util.List;

/**
 * Stand-in for the GDT SDK's self-render ad (not served): a title, a description and an image (a 1x1
 * {@code data:} PNG, nothing fetched). Bound to its views it counts an exposure, and the click views take clicks.
 */
public class NativeUnifiedADData extends AdData {
    private NativeADEventListener eventListener;

    public String getTitle() {
        return "GDT";
    }

    public String getDesc() {
        return "GDT placeholder ad";
    }

    public String getImgUrl() {
        return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOolpT8DwAE0wIXlZ5ifAAAAABJRU5ErkJggg==";
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, ViewGroup container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    public void resume() {
    }

    public void destroy() {
    }
}
