package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;

/**
 * Marks the given bean as nature channel when a non-empty result arrives,
 * then passes it to the custom attribution controller if one is set.
 */
public final class ActivateAttributionListener implements BlackPkgManager.BlackPkgCallback {
    
    public final ActivateHelper.AttributionCallback callback;
    public final DeviceActivateBean bean;
    
    public ActivateAttributionListener(ActivateHelper.AttributionCallback callback, DeviceActivateBean bean) {
        this.callback = callback;
        this.bean = bean;
    }
    
    @Override
    public void onResult(String blackPkg) {
        if (!TextUtils.isEmpty(blackPkg)) {
            bean.isNatureChannel = true;
        }
        if (AdSdkManager.getSceneAdParams().getCustomAttributionController() != null) {
            AdSdkManager.getSceneAdParams().getCustomAttributionController()
                    .judge(bean, new DeviceActivateTask(callback, bean));
        } else {
            ActivateHelper.onActivateForPrejudge(callback.activateHelper, bean, null);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
