package com.xm.ark.adcore.ad.statistics.bean;

/**
 * A cache record that could not be read back.
 */
public class CacheErrorBean extends AdStatsObject {
    public String positionId;
    public String content;
    public String errorType;
}
