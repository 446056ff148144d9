/*
 * Starts one request for the ad position configuration on whatever thread runs it. It records the
 * start time in a fresh statistics bean, then hands the bean and the owning manager to a
 * ConfigRequestListener, which finishes the timing and stores the result.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.controller.AdControllerProvider;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;

import java.util.Objects;

public final class ConfigLoadTask implements Runnable {
    public final AdConfigManager owner;

    @Override
    public final void run() {
        AdConfigManager manager = owner;
        // If the task was built without a manager, this fails with a NullPointerException before
        // any request is sent.
        Objects.requireNonNull(manager);
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setStartRequestTime(SystemClock.uptimeMillis());
        AdControllerProvider.getInstance(AdSdkManager.getApplication())
                .requestAdPositionConfig(new ConfigRequestListener(manager, bean));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public ConfigLoadTask(AdConfigManager owner) {
        this.owner = owner;
    }
}
