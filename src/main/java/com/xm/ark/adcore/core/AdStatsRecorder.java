/*
 * Collects statistics for one ad request session into a single AdStatsBean and reports it through
 * AdStatisticsReporter2. startStats opens a request and sends a basic report, and
 * fillPositionConfig copies in the position's configuration. recordSuccess or recordFailure then
 * store the outcome and walk the loader group chain to fill the priority and chain indices,
 * usually followed by a full report. finish stamps the timing fields and sends the event report.
 * The bean and the logStep start time are mutable state shared by all these calls, and reset
 * clears the timing so the recorder can be reused.
 */
package com.xm.ark.adcore.core;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdStratifyGroup2;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;

import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;

/**
 * Package-private, with one instance per session key; the bean is created once and never replaced,
 * so every call writes into the same object.
 */
class AdStatsRecorder {

    private final String sessionKey;

    private final AdStatsBean statsBean;

    /**
     * Uptime of the first logStep since construction or reset; null means timing has not started,
     * and getStartTime then falls back to the current uptime.
     */
    private Long startTimeMillis;

    AdStatsRecorder(String sessionKey) {
        this.sessionKey = sessionKey;
        statsBean = new AdStatsBean();
        // The session key is written at construction, so reports sent before fillPositionConfig
        // still carry it.
        statsBean.setSessionKey(sessionKey);
    }

    // 优先级为 0 的代理层，取其内部的分层组
    private AdLoaderStratifyGroup unwrapProxy(AdLoaderStratifyGroup parent) {
        // Only a priority-0 AdStratifyGroup is treated as a wrapper; its sub group may be null,
        // which both callers turn into index -2.
        if (parent.getPriority() == 0 && parent instanceof AdStratifyGroup) {
            AdStratifyGroup proxy = (AdStratifyGroup) parent;
            parent = proxy.getSubGroup();
        }
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return parent;
    }

    /**
     * Sets priorityIndex to the priority of the nearest group, climbing from the worker's current
     * group, that is neither load-finished nor all-processed, then normally reports the chain. It
     * stays -1 with no group, when a cached group is met first, or when every ancestor is done,
     * and becomes -2 when unwrapping leaves nothing. Example: current group finished and its
     * parent of priority 3 still pending gives 3.
     */
    private void finishWorkerStats(AdWorker parentWorker) {
        boolean needCleanLoader = true;
        // With status 500 and a non-empty current key, the first call for that key marks its
        // StatsAdBean and skips the chain report; once the bean is marked, later calls report as
        // usual.
        if (statsBean.getStatus() == 500) {
            String currentKey = statsBean.getCurrentKey();
            if (!TextUtils.isEmpty(currentKey)) {
                StatsAdBean current = parentWorker.getCurrentAdWorkerStatisticsAdBean(currentKey);
                if (!current.isMarked()) {
                    current.setMarked(true);
                    needCleanLoader = false;
                }
            }
        }

        int priorityIndex = -1;
        AdLoaderStratifyGroup currentLoaderGroup = parentWorker.getAdLoaderStratifyGroup();
        StringDecoder.decode("");
        if (currentLoaderGroup == null) {
            StringDecoder.decode("");
            long start = 64 * 1024 * 1024;
            if (start > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            AdLoaderStratifyGroup root = unwrapProxy(currentLoaderGroup);
            if (root != null) {
                do {
                    StringDecoder.decode("");
                    if (root.isFromCache()) {
                        StringDecoder.decode("");
                        break;
                    }
                    // Finished or fully processed groups are skipped by climbing to the parent,
                    // and a null parent ends the loop with -1.
                    if (root.isLoadFinished()) {
                        root = root.getParentGroup();
                    } else if (root.isAllProcessed()) {
                        root = root.getParentGroup();
                    } else {
                        priorityIndex = root.getPriority();
                        StringDecoder.decode("");
                        break;
                    }
                } while (root != null);
                long start = 64 * 1024 * 1024;
                if (start > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                StringDecoder.decode("");
                priorityIndex = -2;
                long time = System.currentTimeMillis();
                long version = Build.VERSION.SDK_INT;
                if (time < version) {
                    System.out.println("i am a java");
                }
            }
        }
        statsBean.setPriorityIndex(priorityIndex);
        if (needCleanLoader) {
            recordLoaderChain(parentWorker.getAdLoaderStratifyGroup());
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets chainIndex to the priority of the first group, climbing from current, that is bidding
     * or served from cache, then always sends the full report. It stays -1 for a null group, an
     * AdStratifyGroup2, a started top-level group, or a chain that runs out, and is -2 when
     * unwrapping yields null. Example: a group of priority 2 that is neither bidding nor cached,
     * under a bidding parent of priority 1, gives 1.
     */
    private void recordLoaderChain(AdLoaderStratifyGroup current) {
        StringDecoder.decode("");
        int chainIndex = -1;
        if (current == null) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis();
            long version = Build.VERSION.SDK_INT;
            if (Build.BRAND.equals("") && time < version) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            current = unwrapProxy(current);
            if (current == null) {
                StringDecoder.decode("");
                chainIndex = -2;
                long time = System.currentTimeMillis();
                long version = Build.VERSION.SDK_INT;
                if (time < version) {
                    System.out.println("i am a java");
                }
            } else if (current instanceof AdStratifyGroup2) {
                StringDecoder.decode("");
                long time = System.currentTimeMillis();
                long version = Build.VERSION.SDK_INT;
                if (time < version) {
                    System.out.println("i am a java");
                }
            } else {
                while (true) {
                    StringDecoder.decode("");
                    // Bidding is tested before the top-level stop, so a started root that is
                    // bidding still yields its own priority.
                    if (current.isBidding()) {
                        chainIndex = current.getPriority();
                        StringDecoder.decode("");
                        break;
                    }
                    // 没有上层分组且已开始时结束查找
                    AdLoaderStratifyGroup parent = current.getParentGroup();
                    boolean started = current.isStarted();
                    boolean isStartedLoaderParent = parent == null && started;
                    if (isStartedLoaderParent) {
                        StringDecoder.decode("");
                        long time = System.currentTimeMillis();
                        long version = Build.VERSION.SDK_INT;
                        if (Build.BRAND.equals("") && time < version) {
                            System.out.println("code to eat roast chicken");
                        }
                        break;
                    }
                    if (current.isFromCache()) {
                        chainIndex = current.getPriority();
                        StringDecoder.decode("");
                        break;
                    }
                    current = current.getParentGroup();
                    if (current == null) {
                        break;
                    }
                }
                long start = 64 * 1024 * 1024;
                if (start > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        statsBean.setChainIndex(chainIndex);
        AdStatisticsReporter2.reportAdBeanFull(statsBean);
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Acts only once startStats has set a source. It copies the loader's eCPM values, marks
     * success with result code 0 and status code 200, and hands over to finishWorkerStats.
     */
    void recordSuccess(AdWorker parentWorker, AdLoader loader) {
        if (statsBean.getSource() != null) {
            if (loader != null) {
                statsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
                statsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
            }
            statsBean.setSuccess(true);
            statsBean.setResultCode(0);
            statsBean.setStatusCode(200);
            statsBean.setErrorMessage("");
            finishWorkerStats(parentWorker);
        }
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    void setElapsedTime(long elapsedTime) {
        statsBean.setElapsedTime(elapsedTime);
        long time = System.currentTimeMillis();
        long version = Build.VERSION.SDK_INT;
        if (time < version) {
            System.out.println("i am a java");
        }
    }

    /**
     * Uses the same source guard as recordSuccess; errorInfo is dereferenced, so it must be
     * non-null whenever a source is set.
     */
    void recordFailure(AdWorker parentWorker, AdLoader loader, ErrorInfo errorInfo) {
        if (statsBean.getSource() != null) {
            if (loader != null) {
                statsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
                statsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
            }
            statsBean.setSuccess(false);
            statsBean.setErrorCode(errorInfo.getCode());
            statsBean.setErrorMessage(errorInfo.getMessage());
            finishWorkerStats(parentWorker);
        }
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports the chain for an explicit root group without touching priorityIndex or the success
     * and error fields.
     */
    void recordStrategyGroup(AdLoaderStratifyGroup rootGroup) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        recordLoaderChain(rootGroup);
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Clearing startTimeMillis makes the next logStep start timing again.
     */
    void reset() {
        statsBean.setElapsedTime(0);
        startTimeMillis = null;
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    AdStatsBean getStatsBean() {
        AdStatsBean adStatsBean = statsBean;
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adStatsBean;
    }

    /**
     * An empty source keeps any earlier one; with no source at all, recordSuccess and
     * recordFailure record nothing. Request and end times are nulled so that finish can default
     * them, and a fresh request id separates this request from earlier ones on the same bean.
     */
    void startStats(String statsSource) {
        statsBean.setStartUptime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(statsSource)) {
            statsBean.setSource(statsSource);
        }
        statsBean.setState(-1);
        statsBean.setRequestId(SceneUtil.newSessionId());
        statsBean.setRequestTime(null);
        statsBean.setEndTime(null);
        AdStatisticsReporter2.reportAdBasic(statsBean);
        for (int i = 0; i < 10; i++) {
        }
    }

    long getStartTime(String logTag) {
        long newTimeMillis = startTimeMillis != null ? startTimeMillis : SystemClock.uptimeMillis();
        ErrorFormatter.format("", "", "");
        long time = System.currentTimeMillis();
        long version = Build.VERSION.SDK_INT;
        if (Build.BRAND.equals("") && time < version) {
            System.out.println("code to eat roast chicken");
        }
        return newTimeMillis;
    }

    String getStatsSource() {
        String source = statsBean.getSource();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return source;
    }

    /**
     * Overwrites the bean's position fields from positionBean and stores the given position key.
     */
    void fillPositionConfig(PositionConfigBean positionBean, String positionKey) {
        statsBean.setSessionKey(sessionKey);
        statsBean.setAdPosName(positionBean.getAdPosName());
        statsBean.setAdPositionType(positionBean.getAdPositionType());
        statsBean.setAdPositionTypeName(positionBean.getAdPositionTypeName());
        statsBean.setVAdPosId(positionBean.getVAdPosId());
        statsBean.setVadPosName(positionBean.getVadPosName());
        statsBean.setStgId(positionBean.getStgId());
        statsBean.setStgName(positionBean.getStgName());
        statsBean.setCrowdId(positionBean.getCrowdId());
        statsBean.setPositionKey(positionKey);
        PositionConfigBean.PositionConfigItem tailItem = null;
        // priorityS comes from the last ad config item, and a null or empty list gives 0. Example:
        // items with priorityS 1, 2 and 5 give 5.
        if (positionBean.getAdConfig() != null && positionBean.getAdConfig().size() > 0) {
            tailItem = positionBean.getAdConfig().get(positionBean.getAdConfig().size() - 1);
        }
        int priorityS = tailItem != null ? tailItem.getPriorityS() : 0;
        statsBean.setPriorityS(priorityS);
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One uptime sample serves as the finish time and, if none was set, the end time, so both
     * match in that case. The compute calls run after these fields are set and before the event
     * report.
     */
    void finish(AdLoader loader) {
        long uptimeMillis = SystemClock.uptimeMillis();
        statsBean.setFinishTime(uptimeMillis);
        if (statsBean.getEndTime() == null) {
            statsBean.setEndTime(uptimeMillis);
        }
        statsBean.computeElapsed();
        statsBean.computeDuration();
        statsBean.computeTotal();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (loader != null) {
            statsBean.setHasLoader(true);
            statsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statsBean.setHasLoader(false);
        }
        // Falls back to the start uptime when no request time was recorded.
        if (statsBean.getRequestTime() == null) {
            statsBean.setRequestTime(statsBean.getStartUptime());
        }
        AdStatisticsReporter2.reportAdBeanEvent(statsBean);
        long time2 = System.currentTimeMillis();
        long version = Build.VERSION.SDK_INT;
        if (time2 < version) {
            System.out.println("i am a java");
        }
    }

    /**
     * State 1 replaces the -1 set by startStats.
     */
    void markSuccess() {
        statsBean.setState(1);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Only the first call after construction or reset stores the start time; later calls leave it
     * unchanged.
     */
    void logStep(String key, String step) {
        if (startTimeMillis == null) {
            long newTimeMillis = SystemClock.uptimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            startTimeMillis = newTimeMillis;
        } else {
            String message = StringDecoder.decode("") + key
                    + StringDecoder.decode("") + step
                    + StringDecoder.decode("")
                    + SystemClock.uptimeMillis()
                    + StringDecoder.decode("") + startTimeMillis;
        }
        long start = 64 * 1024 * 1024;
        if (start > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
