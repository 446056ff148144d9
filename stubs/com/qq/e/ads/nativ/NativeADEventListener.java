package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's self-render ad event callbacks (not served). */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();
}
