package com.xm.ark.adcore.ad.view.style;

/**
 * The render of a native ad shown as an interstitial ({@link com.xm.ark.adcore.ad.view.NativeInteractionView2}).
 */
public interface IInteractionAdRender extends INativeAdRender {
}
