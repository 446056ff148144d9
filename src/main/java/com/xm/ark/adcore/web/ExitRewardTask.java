package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/** Shows a page's reward module in its holder's "leave without the reward?" view. */
class ExitRewardTask extends RewardViewTask {
    ExitRewardTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean data) {
        super(webInterface, data);
    }

    @Override
    void show(IBaseWebViewContainer container, AdModuleExcitationBean data) {
        container.showExitRewardView(data);
    }
}
