/*
 * Receives the outcome of the ad position config request. On success it records the finish time
 * and result code 0, then merges each product ID to position ID pair into the owner's shared
 * position map under the owner's write lock. It then clears the source cache and saves the map. On
 * failure it records code -1 and the finish time. In both cases checkLaunch runs only after the
 * bean is filled.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.Build;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

import unnamed.AdStatisticsReporter2;

class ConfigRequestListener implements ICommonRequestListener {
    final AdConfigManager owner;
    final StatisticsAdBean statisticsBean;


    /**
     * An empty list returns at once, so the bean gets no finish time or result code and
     * checkLaunch is skipped. A null list throws a NullPointerException at isEmpty.
     */
    public void updatePositionMappings(List<AdProdID2PosAdIDBean> adReqBeans) {
        if (adReqBeans.isEmpty()) {
            return;
        }

        statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
        statisticsBean.setConfigResultCode(0);
        AdStatisticsReporter2.checkLaunch();

        try {
            AdConfigManager.getLock(owner).writeLock().lock();
            // A later entry with the same product ID overwrites an earlier one. Keys already in
            // the map but missing from this list stay as they were.
            for (int i = 0; i < adReqBeans.size(); i++) {
                AdProdID2PosAdIDBean entity = adReqBeans.get(i);
                AdConfigManager.getPositionMap(owner).put(entity.productID, entity.positionId);
            }
            if (!AdConfigManager.getPositionMap(owner).isEmpty()) {
                // The source cache is cleared and the whole map, not just the new entries, is
                // saved while the write lock is still held.
                AdConfigManager.getSourceCache(owner).clear();
                AdCacheStore.saveStringMap(AdConfigManager.getPositionMap(owner));
            }
        } finally {
            AdConfigManager.getLock(owner).writeLock().unlock();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    ConfigRequestListener(AdConfigManager owner, StatisticsAdBean statisticsBean) {
        this.owner = owner;
        this.statisticsBean = statisticsBean;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast only checks that result is a List. Each element's type is checked when
        // updatePositionMappings reads it.
        this.updatePositionMappings((List<AdProdID2PosAdIDBean>) result);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onFail(String message) {
        // The position map and source cache are left untouched here, so mappings loaded earlier
        // stay as they were.
        statisticsBean.setConfigResultCode(-1);
        statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdStatisticsReporter2.checkLaunch();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
