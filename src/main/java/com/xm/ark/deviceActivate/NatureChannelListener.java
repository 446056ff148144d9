package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;

/**
 * Marks the helper's activate bean as nature channel when a non-empty result arrives,
 * then passes the bean to the custom attribution controller if one is set.
 */
public final class NatureChannelListener implements BlackPkgManager.BlackPkgCallback {
    
    public final ActivateHelper.NatureChannelCallback callback;
    
    public NatureChannelListener(ActivateHelper.NatureChannelCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onResult(String blackPkg) {
        if (!TextUtils.isEmpty(blackPkg)) {
            callback.activateHelper.activateBean.isNatureChannel = true;
        }
        if (AdSdkManager.getSceneAdParams().getCustomAttributionController() != null) {
            AdSdkManager.getSceneAdParams().getCustomAttributionController()
                    .judge(callback.activateHelper.activateBean, new PrejudgeCallbackTask(callback));
        } else {
            ActivateHelper helper = callback.activateHelper;
            ActivateHelper.onDeviceActivated(helper, helper.activateBean, null);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
