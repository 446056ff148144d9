/*
 * Starts or stops one ad cache monitor each time a global config event arrives on the main thread,
 * depending on the high-price unshown recycle status in the ad frequency config.
 */
package com.xm.ark.adcore.core.managers;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.GlobalConfig2Event;

public class AdCacheConfigListener {
    /**
     * Null whenever monitoring is off; at most one monitor exists, so repeated events with the
     * status still at 1 do not start a second one.
     */
    private AdCacheMonitor adCacheMonitor;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(GlobalConfig2Event gConfig2Event) {
        GlobalConfigBean globalConfigBean = gConfig2Event.getGlobalConfig();
        // A missing config or missing frequency config leaves the current monitor unchanged.
        if (globalConfigBean != null) {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = globalConfigBean.adFrequencyConfig;
            if (adFrequencyConfig != null) {
                // Only the value 1 enables monitoring; any other value, such as 0, tears it down.
                if (adFrequencyConfig.highPriceUnshowRecycleStatus == 1) {
                    if (adCacheMonitor == null) {
                        adCacheMonitor = new AdCacheMonitor();
                        adCacheMonitor.startMonitoring();
                        adCacheMonitor.resumeIfEnabled();
                    }
                } else {
                    // Cancels the timer and calls registerBus before the reference is dropped;
                    // with no monitor the field is simply reset to null.
                    if (adCacheMonitor != null) {
                        adCacheMonitor.cancelTimer();
                        adCacheMonitor.registerBus();
                    }
                    adCacheMonitor = null;
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
            }
        }
        if ((Build.BRAND.equals("")) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

}
