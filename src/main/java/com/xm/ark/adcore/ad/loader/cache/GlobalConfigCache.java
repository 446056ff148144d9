package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.Calendar;

/**
 * When the global config was saved: a config from an earlier day is expired and asked for again.
 */
public class GlobalConfigCache {
    public long saveTime;

    public GlobalConfigCache() {
    }

    public GlobalConfigCache(GlobalConfigBean config) {
        saveTime = System.currentTimeMillis();
    }

    public boolean isExpired() {
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(saveTime);
        Calendar now = Calendar.getInstance();
        return saved.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || saved.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}
