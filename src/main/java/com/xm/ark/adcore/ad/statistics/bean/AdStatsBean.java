package com.xm.ark.adcore.ad.statistics.bean;

/**
 * The statistics record of one ad request unit: the loader record's fields and the request's own counts.
 */
public class AdStatsBean extends StatisticsAdBean {
    private int adPosCount;
    private long loadTime;
    private String beanReqId;
    private int beanReqTimes;
    private String requestSource;
    private String sourceKey;
    private int requestMode;
    private long requestTime;
    private int resultCode;
    private long retainTake;
    private double bidPrice;
    private int bidCount;
    private int retryCount;
    private int retryTimes;

    public int getAdPosCount() {
        return adPosCount;
    }

    public void setAdPosCount(int adPosCount) {
        this.adPosCount = adPosCount;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public String getBeanReqId() {
        return beanReqId;
    }

    public void setBeanReqId(String beanReqId) {
        this.beanReqId = beanReqId;
    }

    public int getBeanReqTimes() {
        return beanReqTimes;
    }

    public void setBeanReqTimes(int beanReqTimes) {
        this.beanReqTimes = beanReqTimes;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public int getRequestMode() {
        return requestMode;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getRetainTake() {
        return retainTake;
    }

    public void setRetainTake(long retainTake) {
        this.retainTake = retainTake;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
}
