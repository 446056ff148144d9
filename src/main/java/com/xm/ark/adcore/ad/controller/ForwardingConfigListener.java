/*
 * Wraps a PositionConfigListener so results still reach the caller, while successful configs are
 * also saved in AdCacheStore under the given position key.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;

class ForwardingConfigListener implements PositionConfigListener {

    final PositionConfigListener delegate;
    final String positionKey;

    ForwardingConfigListener(AdControllerProvider oldController, PositionConfigListener delegate, String positionKey) {
        this.delegate = delegate;
        this.positionKey = positionKey;
    }

    @Override
    public void onFail(int code, String errorMsg) {
        // The delegate may be null, and then the failure is simply dropped; nothing is stored on
        // failure.
        if (delegate != null){
            delegate.onFail(code, errorMsg);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        if (delegate != null) {
            delegate.onSuccess(bean);
        }
        // A config is saved only when it is non-null and isUsePreStg() is false. The delegate is
        // notified first, so the save happens after the caller's callback returns.
        if (bean != null && !bean.isUsePreStg()) {
            AdCacheStore.savePositionConfig(positionKey, bean);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
