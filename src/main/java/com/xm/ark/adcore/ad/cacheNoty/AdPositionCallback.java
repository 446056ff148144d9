package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.global.AdPositionType;

public interface AdPositionCallback {
    /**
     * 回调缓存状态
     *
     * @param positionType 广告位类型
     * @param value  当前值
     * @param curTimeMillis 当前时间
     */
    void onCacheUpdate(@AdPositionType int positionType, double value,
                       long curTimeMillis);
}
