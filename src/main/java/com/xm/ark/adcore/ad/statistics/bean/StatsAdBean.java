package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * The counts of one request unit of an ad worker (one session): requests made, ads filled, the
 * request type, its times and whether its record was uploaded.
 */
public class StatsAdBean {
    private PositionConfigBean statsConfig;
    private StatisticsAdBean statisticsAdBean;
    private long requestStartTime;
    private long startTime;
    private int adLoadedSuccessCount;
    private int unitRequestNum;
    private String unitRequestType;
    private boolean uploaded;
    private boolean sourceRequestUploaded;
    private boolean marked;
    private boolean needNotify = true;

    public PositionConfigBean getStatsConfig() {
        return statsConfig;
    }

    public void setStatsConfig(PositionConfigBean statsConfig) {
        this.statsConfig = statsConfig;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getAdLoadedSuccessCount() {
        return adLoadedSuccessCount;
    }

    public void setAdLoadedSuccessCount(int adLoadedSuccessCount) {
        this.adLoadedSuccessCount = adLoadedSuccessCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isSourceRequestUploaded() {
        return sourceRequestUploaded;
    }

    public void setSourceRequestUploaded(boolean sourceRequestUploaded) {
        this.sourceRequestUploaded = sourceRequestUploaded;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
}
