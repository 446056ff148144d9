/*
 * Stand-in for the Baidu ad SDK's video view of a feed ad (not served): it shows the ad as a solid view.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    public void render() {
        setBackgroundColor(nativeItem != null ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
    }
}
