/*
 * Keeps one process-wide, in-memory map from key to StatisticsAdBean, and nothing is persisted.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 按key缓存统计广告数据
 */
public class StatisticsAdCache {
    private static volatile StatisticsAdCache instance;
    private LinkedTreeMap<String, StatisticsAdBean> adCache = new LinkedTreeMap<>();

    /**
     * Double-checked locking on the volatile field creates the instance only once, even when
     * threads race.
     */
    public static StatisticsAdCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsAdCache.class) {
                if (instance == null) {
                    instance = new StatisticsAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key returns null without a lookup. putAd does not check its key.
     */
    public StatisticsAdBean getAd(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return adCache.get(key);
    }

    public void putAd(String key, StatisticsAdBean statisticsAdBean) {
        adCache.put(key, statisticsAdBean);
    }

}
