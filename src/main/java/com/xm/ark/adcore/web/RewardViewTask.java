package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/** Shows a page's reward module in its holder's reward view. */
class RewardViewTask implements Runnable {
    private final SceneSdkBaseWebInterface webInterface;
    private final AdModuleExcitationBean data;

    RewardViewTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean data) {
        this.webInterface = webInterface;
        this.data = data;
    }

    void show(IBaseWebViewContainer container, AdModuleExcitationBean data) {
        container.showRewardView(data);
    }

    @Override
    public void run() {
        IBaseWebViewContainer container = webInterface.getContainer();
        if (container != null) {
            show(container, data);
        }
    }
}
