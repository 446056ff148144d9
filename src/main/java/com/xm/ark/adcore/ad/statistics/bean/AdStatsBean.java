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
    private Long requestTime;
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

    public Long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Long requestTime) {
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

    // the show statistics of a worker (AdStatsRecorder): its session, source, state and times
    private String sessionKey;
    private String positionKey;
    private String source;
    private String requestId;
    private String vAdPosId;
    private String vadPosName;
    private String errorMessage;
    private int state;
    private int statusCode;
    private int errorCode;
    private int priorityIndex;
    private int chainIndex;
    private int priorityS;
    private boolean success;
    private boolean hasLoader;
    private long startUptime;
    private long finishTime;
    private Long endTime;
    private long elapsedTime;
    private long duration;
    private long total;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /** the session of the worker's current request unit */
    public String getCurrentKey() {
        return positionKey;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** the show's status code: 200 shown, 500 not got while loading */
    public int getStatus() {
        return statusCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        this.statusCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setPriorityIndex(int priorityIndex) {
        this.priorityIndex = priorityIndex;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public void setPriorityS(int priorityS) {
        this.priorityS = priorityS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHasLoader(boolean hasLoader) {
        this.hasLoader = hasLoader;
    }

    public long getStartUptime() {
        return startUptime;
    }

    public void setStartUptime(long startUptime) {
        this.startUptime = startUptime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    /** from the prepare to the get, unless the load time was set */
    public void computeElapsed() {
        if (elapsedTime <= 0) {
            elapsedTime = finishTime - startUptime;
        }
    }

    public void computeDuration() {
        duration = (endTime == null ? finishTime : endTime) - startUptime;
    }

    public void computeTotal() {
        total = finishTime - (requestTime == null ? startUptime : requestTime);
    }

    public long getDuration() {
        return duration;
    }

    public long getTotal() {
        return total;
    }
}
