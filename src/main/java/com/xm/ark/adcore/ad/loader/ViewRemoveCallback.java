/*
 * Once the observed ad view reports its removal, calls unRegisterView on the owning loader's
 * native ad data.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class ViewRemoveCallback implements ObservableRemoveView.RemoveListener {

    public final AdLoader loader;

    @Override public final void onViewRemoved() {
        this.loader.nativeAdData.unRegisterView();
    }

    public ViewRemoveCallback(AdLoader loader) {
        this.loader = loader;
    }
}
