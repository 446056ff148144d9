/*
 * Wraps an HdAdData so that close() forwards to its listener's onClose, and does nothing when that
 * listener is null.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

public final class HdAdCloseHandler {
    private final HdAdData clickListener;

    public HdAdCloseHandler(HdAdData clickListener) {
        this.clickListener = clickListener;
    }

    public final void close() {
        if (clickListener.listener != null) {
            clickListener.listener.onClose();
        }
        for (int i = 0; i < 10; i++){}
    }
}
