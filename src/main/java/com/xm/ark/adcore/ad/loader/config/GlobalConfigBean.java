/*
 * Models the global ad configuration as fastjson binds it from JSON: top-level switches and lists,
 * plus nested classes for impression limits per ad position and platform, request frequency and
 * high-price settings, per-position recycle ecpm values and per-position ad type timings. Each
 * annotated field takes the JSON key named in its @JSONField, which often differs from the Java
 * name. listToString renders any list as its elements' toString values, each followed by a
 * separator, between fixed opening and closing text.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置
 */
public class GlobalConfigBean {
    /**
     * These status values are not referenced anywhere in this class; which int fields use them is
     * up to the callers.
     */
    public static final int STATUS_DISABLE = 0;
    public static final int STATUS_ENABLE = 1;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    /**
     * 剔除事件列表（不需要本地上报的事件）
     */
    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    /**
     * 上传密度
     */
    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;

    /**
     * 事件上报状态
     */
    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    /**
     * 广告层次价格系数：胜出价格
     */
    @JSONField(name = "wiPrice")
    public String winPrice;

    /**
     * 广告层次价格系数：损失价格
     */
    @JSONField(name = "faPrice")
    public String lossPrice;

    /**
     * 广告位--门路类型
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> configs;

    /**
     * 频控配置
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdFrequencyConfig adFrequencyConfig;

    /**
     * 漏斗上报广告位
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;

    /**
     * 展示频控
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    /**
     * appKey集锦
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * 竞价广告缓存时间（分钟）
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTimeMinute;

    /**
     * GDT's bidding mode (1: server-to-server)
     */
    public int biddingMode;

    /**
     * 项目Id
     */
    @JSONField(name = "projectId")
    public String projectId;

    /**
     * One entry of impressionLimits. It groups the per-platform limits that apply to a single ad
     * position type.
     */
    public static final class ImpressionLimit {
        /**
         * 广告位
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 各SDK的限制配置
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Sits inside ImpressionLimit.platformLimits, so the same platform can carry different limits
     * for different ad position types.
     */
    public static final class PlatformLimit {
        /**
         * 展示频控平台
         */
        @JSONField(name = "limitedPlatform")
        public String platform;

        /**
         * 频控时常
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;

        /**
         * 频控是否参与竞价
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    /**
     * Read from the adReqFreqConfigDto key. It mixes int flags (highPriceBackendNotify,
     * highPriceUnshowRecycleStatus) with boolean switches. shareEcpm is boxed so an absent value
     * stays null instead of 0.0.
     */
    public static class AdFrequencyConfig {
        /**
         * 频控
         * <p>
         * 时间区间
         */
        @JSONField(name = "freqTime")
        public int freqTime;

        /**
         * 频控
         * <p>
         * 次数
         */
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        /**
         * 是否需要灌入高价库
         */
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * 高价缓存时间
         */
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * 合并机制
         * <p>
         * 是否开启相同广告位合并请求
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        /**
         * 跳过填充（竞价）概率
         */
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        /**
         * 填充（竞价）受众
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * 广告位ecpm共享开关
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * 共享的ecpm
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        /**
         * 竞价广告缓存开关
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        /**
         * 启用未展示高价回收
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /**
         * 具体回收的广告位数据
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;
    }

    /**
     * An element of highPriceUnShowRecycleFields. ecpm is a boxed Double, so a position sent
     * without an ecpm gives null rather than 0.0. positionType is numeric here, unlike the string
     * position types elsewhere in this class.
     */
    public static class PositionEcpmConfig {
        /**
         * 广告位
         */
        @JSONField(name = "positionType")
        public int positionType;

        /**
         * 回收ecpm
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * An element of configs, which binds the JSON key id to positionId. All four values are ints,
     * so each is 0 when its key is absent.
     */
    public static class PositionAdTypeConfig {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "id")
        public int positionId;

        @JSONField(name = "overTime")
        public int overTime;
    }

    /**
     * Each element's toString is followed by the separator, so a separator also trails the last
     * element. For example, two elements give opening, first, separator, second, separator,
     * closing. A null or empty list gives just the opening and closing text.
     */
    public static String listToString(List<?> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("dg=="));
        if (list != null && list.size() > 0) {
            for (Object object : list) {
                // A null element in the list makes this line throw a NullPointerException.
                builder.append(object.toString());
                builder.append(StringDecoder.decode("ARI="));
            }
        }
        String v = builder.append(StringDecoder.decode("cA==")).toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return v;
    }

}
