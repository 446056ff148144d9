package com.xm.ark.adcore.ad.view;

/**
 * Holds the callback of an ad view that was taken out of its container.
 */
public final class ObservableRemoveView {
    private ObservableRemoveView() {
    }

    public interface RemoveListener {
        void onViewRemoved();
    }
}
