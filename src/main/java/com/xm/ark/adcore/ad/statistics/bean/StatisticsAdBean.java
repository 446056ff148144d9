/*
 * Holds the per-ad statistics record that ad loading fills in through setters and reads back for
 * reporting, on top of the position fields kept by StatisticsAdBaseBean.
 * makeCommonStatisticsAdBean seeds a new record from a PositionConfigBean. Later code stamps
 * request, show and s2s timestamps, and the take methods turn pairs of those stamps into
 * non-negative durations, returning 0 while the start stamp is unset. isOpenShare starts from
 * AdConfigManager.isShareOpen(), and setOpenShare can only enable it while that switch is on.
 * equals and hashCode cover every field of this class and also defer to the base class, so the
 * mutable record behaves as value data.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告统计数据
 */
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * These labels, like the two AD_FROM_ labels below, are computed once at class initialization
     * by StringDecoder.decode. Nothing in this class reads them, so they are public constants for
     * other code to assign or compare against.
     */
    public static final String STG_FROM_REQUEST = StringDecoder.decode("");
    public static final String STG_FROM_CACHE = StringDecoder.decode("");
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decode("");
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decode("");
    /**
     * 广告实时请求成功
     */
    public static final String AD_FROM_REQUEST = StringDecoder.decode("");
    /**
     * 广告来自广告缓存池
     */
    public static final String AD_FROM_CACHE = StringDecoder.decode("");


    /**
     * 缓存过期
     */
    public static final int CACHE_EVENT_EXPIRED = 1;
    /**
     * 已展示
     */
    public static final int CACHE_EVENT_HAD_SHOW = 2;
    /**
     * 移除
     */
    public static final int CACHE_EVENT_REMOVE = 3;

    /**
     * stratifyBestWaiting starts at this value, widened from int to long, so
     * getStratifyBestWaiting returns -1 until setStratifyBestWaiting is called.
     */
    public static final int NOT_SET = -1;
    /**
     * The limit codes start at 1, while the limitType field defaults to 0. A fresh record
     * therefore carries a limit type that matches none of these codes until setLimitType stores
     * one.
     */
    public static final int LIMIT_PRODUCT = 1;
    public static final int LIMIT_AD_POS_TYPE = 2;
    public static final int LIMIT_SOURCE = 3;
    public static final int LIMIT_CODE_BIT = 4;

    /**
     * 常规流程填充广告
     */
    public static final int FILL_TYPE_NORMAL = 0;
    /**
     * 广告位填充
     */
    public static final int FILL_TYPE_V_AD_POS = 1;

    /**
     * 广告共享池填充
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;

    /**
     * 高价池填充
     */
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;

    /**
     * 实时请求广告
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;
    /**
     * 开始预加载广告
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;
    /**
     * 广告展示后预加载
     */
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;
    /**
     * 缓存广告和实时请求广告比较
     */
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;
    /**
     * 高ECPM队列填充广告
     */
    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;

    /**
     * 最佳等待时间
     */
    private long stratifyBestWaiting = NOT_SET;


    /**
     * 缓存广告id
     */
    private String cacheSourceId;
    /**
     * 缓存广告位id
     */
    private String cachePlacementId;
    /**
     * 缓存广告位的优先级
     */
    private String cachePlacementPriority;
    /**
     * 缓存广告位的ecpm
     */
    private double cachePlacementEcpm = -1d;


    /**
     * 当前广告源
     */
    private String currentSourceId;
    /**
     * 当前广告位id
     */
    private String currentPlacementId;
    /**
     * 当前广告位的优先级
     */
    private String currentPlacementPriority;
    /**
     * 当前广告位的ecpm
     */
    private double currentPlacementEcpm = -1d;


    /**
     * 广告池缓存广告位的ecpm
     */
    private double adPoolCachePlacementEcpm = -1d;

    /**
     * 赢得的广告池里面收益最大的ecpm
     */
    private double winAdPoolCachePlacementEcpm = -1d;

    /**
     * 代码位展示次数
     */
    private int showLimit = 0;
    /**
     * 代码位ecpm限制
     */
    private int ecpmLimit = Integer.MAX_VALUE;

    //是否子包
    private boolean isSubPackage;

    /**
     * Both flags start false and change only through their setters. equals and hashCode include
     * them, so flipping either one changes the record's equality and hash.
     */
    private boolean isSourceRequestUpload;
    private boolean isInstall;

    /**
     * 目标广告加载器
     */
    private int targetAdWorkerHashCode = -1;

    /**
     * 是否打开分享
     */
    private boolean isOpenShare = AdConfigManager.isShareOpen();

    /**
     * Written only through setAdType and read by getAdType. No constant group in this class is
     * tied to it, so its range is whatever callers store; it defaults to 0.
     */
    private int adType;

    /**
     * Defaults to 0, which equals FILL_TYPE_NORMAL. A record never passed to setFillType therefore
     * reports the normal fill path.
     */
    private int fillType;

    /**
     * Defaults to 0. The LIMIT_ constants above are the only named non-zero codes in this class.
     */
    private int limitType;


    /**
     * 广告是否命中本地策略
     */
    private boolean isUseLocalStg;

    /**
     * Defaults to 0, which equals PRELOAD_TYPE_REAL_TIME_REQUEST. A record with no setPreloadType
     * call is therefore counted as a real-time request.
     */
    private int preloadType;

    /**
     * Boxed so that "never set" is null rather than 0. setBeforeShowTime takes a primitive, so
     * once set the field cannot return to null. getAdImpressingTake checks for null before
     * unboxing it.
     */
    private Long beforeShowTime;

    /**
     * Boxed Double that stays null until setPromotionPrdEcpm is called. The setter also accepts
     * null, so anyone unboxing getPromotionPrdEcpm must check for null first.
     */
    private Double promotionPrdEcpm;


    /**
     * 策略类型
     */
    private String stgType;
    /**
     * stgId, stgName and crowdId, with the two module fields below, are copied from
     * PositionConfigBean by makeCommonStatisticsAdBean. stgType above is not copied and is left
     * for a later setStgType call.
     */
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;

    /**
     * 配置结果码
     */
    private int configResultCode;
    /**
     * 配置结果消息
     */
    private String configResultMessage;
    /**
     * 展示类型
     */
    private String impressionType;
    /**
     * 填充次数
     */
    private int fillCount;
    /**
     * 填充单元请求次数
     */
    private int unitRequestNum;
    /**
     * 单元请求类型
     */
    private String unitRequestType;
    /**
     * 广告位id
     */
    private String placementId;
    /**
     * 所属广告源
     */
    private String sourceId;
    /**
     * 中介类型
     */
    private String mediation;
    /**
     * 中介id
     */
    private String mediationId;
    /**
     * 广告形式
     */
    private String adStyle;
    /**
     * 广告样式名称
     */
    private String adStyleName;
    /**
     * 广告模式
     */
    private String adMode;
    /**
     * 优先级
     */
    private String priority;
    /**
     * 轮播次序，默认0
     */
    private int impressionOrder;
    /**
     * 权重，默认为0
     */
    private int weight;
    /**
     * ecpm
     */
    private double adEcpm;
    /**
     * cpm
     */
    private double adEcpmReveal;
    /**
     * 广告主
     */
    private String advertiser;
    /**
     * 广告文案标题
     */
    private String adTitle;
    /**
     * 描述
     */
    private String adDesc;
    /**
     * 图标
     */
    private String adIcon;
    /**
     * 图片
     */
    private String adImage;
    /**
     * 发起请求的时间：ms
     */
    private long startRequestTime;
    /**
     * 请求完成的时间：ms
     */
    private long finishRequestTime;
    /**
     * s2s价格准备时间
     */
    private long s2sRequestPriceTime;
    /**
     * s2s物料开始请求时间
     */
    private long s2sStartRequestMaterialTime;
    /**
     * s2s物料完成请求时间
     */
    private long s2sRequestMaterialTime;
    /**
     * 广告展示的开始时间
     */
    private long startShowTime;
    /**
     * 缓存耗时
     */
    private long cacheTake;
    /**
     * 今日展示次数
     */
    private int todayImpTimes;
    /**
     * 总展示次数
     */
    private int totalImpTimes;

    /**
     * 广告主id
     */
    private String aderIds;

    /**
     * Read through getAdFromId and otherwise plain. It has no default, is null until set, and
     * takes part in equals, hashCode and toString.
     */
    private String adFromId;

    /**
     * 应用名称
     */
    private String adAppName;

    /**
     * 应用的开发者名称
     */
    private String adAppDeveloperName;

    /**
     * 应用的包名
     */
    private String adAppPackageName;

    /**
     * equals and hashCode name their locals adPoolAdPosId, but both read this field through
     * getAdpoolAdposId. Renaming the accessor means updating those two methods and toString.
     */
    private String adpoolAdposId;

    /**
     * A class-name string stored as given by callers and null until set. Like every other field,
     * it affects equality and the hash.
     */
    private String adReflectionAbnormalClassName;

    /**
     * 投放端的Sdk版本名称
     */
    private String adSdkVersionName;

    /**
     * 投放端的Sdk版本号
     */
    private int adSdkVersionCode;

    /**
     * Deprecated, yet still compared in equals, folded into hashCode and printed by toString.
     * Setting it therefore still changes whether two records are equal.
     */
    @Deprecated
    private String csjRequestId;
    /**
     * Null until setPlacementRequestId. Unlike the deprecated field above it carries no
     * deprecation, but both take part in equality in the same way.
     */
    private String placementRequestId;

    /**
     * 项目Id
     */
    private String projectId;

    /**
     * Android's org.json JSONObject does not override equals or hashCode, so this field is
     * compared by reference. Two records holding separate JSON objects with identical content are
     * unequal and usually hash apart.
     */
    private JSONObject eventDataJsonObject;

    /**
     * 广告展示时的缓存池
     */
    private String cachePoolStrWhenAdShow;

    /**
     * Null until setFillAdpos. It is a string position id, kept separately from the int fillType
     * that records how the fill happened.
     */
    private String fillAdpos;
    /**
     * 广告源sessionid
     */
    private String sourceSessionId;

    /**
     * 命中的策略
     */
    private String limitStg;

    /**
     * 限制的平台
     */
    private List<String> limitPlatform;

    /**
     * 限制的广告id
     */
    private List<String> limitAdId;

    /**
     * The m prefix carries into the accessor names getMSessionId and setMSessionId. This field is
     * distinct from sourceSessionId, and both take part in equality.
     */
    private String mSessionId;

    /**
     * Returns true for any StatisticsAdBean, including subclasses. equals calls
     * other.canEqual(this), so a subclass that adds fields can override this to refuse equality in
     * both directions at once.
     */
    protected boolean canEqual(Object other) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return other instanceof StatisticsAdBean;
    }

    /**
     * Compares every field of this class after the base class agrees, returning false at the first
     * difference. The cheap primitive checks run before the null-aware object checks.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without calling any getter.
        if (o == this) return true;
        // This check also rejects null, since instanceof is false for null.
        if (!(o instanceof StatisticsAdBean)) return false;
        StatisticsAdBean other = (StatisticsAdBean) o;
        // Asks the other side as well, so a.equals(b) and b.equals(a) agree even when a subclass
        // narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        // The base-class fields must match before any field of this class is looked at.
        if (!super.equals(o)) return false;
        // int, long and boolean fields are compared with plain == or !=.
        if (this.getConfigResultCode() != other.getConfigResultCode()) return false;
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) return false;
        if (this.getFillCount() != other.getFillCount()) return false;
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) return false;
        if (this.getImpressionOrder() != other.getImpressionOrder()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        // Double.compare is used rather than ==, which keeps equals consistent with the
        // doubleToLongBits hashing. NaN counts as equal to NaN, while 0.0 and -0.0 differ: adEcpm
        // 0.0 against -0.0 makes the records unequal.
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) return false;
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) return false;
        if (this.getStartRequestTime() != other.getStartRequestTime()) return false;
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) return false;
        if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) return false;
        if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime())
            return false;
        if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) return false;
        if (this.getStartShowTime() != other.getStartShowTime()) return false;
        // The cache and current ecpm fields start at -1, so two fresh records match here. A record
        // whose ecpm was set to 0 differs from one still at -1.
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0)
            return false;
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) return false;
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) return false;
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) return false;
        if (this.getCacheTake() != other.getCacheTake()) return false;
        // The two pool ecpm fields also default to -1 and are compared bitwise through
        // Double.compare, like the other double fields.
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isSubPackage() != other.isSubPackage()) return false;
        if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) return false;
        if (this.isInstall() != other.isInstall()) return false;
        if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) return false;
        if (this.getFillType() != other.getFillType()) return false;
        if (this.getLimitType() != other.getLimitType()) return false;
        if (this.isUseLocalStg() != other.isUseLocalStg()) return false;
        if (this.getPreloadType() != other.getPreloadType()) return false;
        if (this.isOpenShare() != other.isOpenShare()) return false;
        // Nullable fields follow one pattern: both null counts as equal, exactly one null as
        // unequal, and otherwise the value's own equals decides. For example, beforeShowTime null
        // against 0L is unequal, while 5L against 5L is equal.
        final Object this$beforeShowTime = this.getBeforeShowTime();
        final Object other$beforeShowTime = other.getBeforeShowTime();
        if (this$beforeShowTime == null ? other$beforeShowTime != null : !this$beforeShowTime.equals(other$beforeShowTime))
            return false;
        final Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
        final Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
        // Double.equals compares bit patterns like Double.compare does, so NaN matches NaN and 0.0
        // differs from -0.0 here as well.
        if (this$promotionPrdEcpm == null ? other$promotionPrdEcpm != null : !this$promotionPrdEcpm.equals(other$promotionPrdEcpm))
            return false;
        final Object this$stgType = this.getStgType();
        final Object other$stgType = other.getStgType();
        if (this$stgType == null ? other$stgType != null : !this$stgType.equals(other$stgType))
            return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
            return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final Object this$adModule = this.getAdModule();
        final Object other$adModule = other.getAdModule();
        if (this$adModule == null ? other$adModule != null : !this$adModule.equals(other$adModule))
            return false;
        final Object this$adModuleName = this.getAdModuleName();
        final Object other$adModuleName = other.getAdModuleName();
        if (this$adModuleName == null ? other$adModuleName != null : !this$adModuleName.equals(other$adModuleName))
            return false;
        final Object this$configResultMessage = this.getConfigResultMessage();
        final Object other$configResultMessage = other.getConfigResultMessage();
        if (this$configResultMessage == null ? other$configResultMessage != null : !this$configResultMessage.equals(other$configResultMessage))
            return false;
        final Object this$impressionType = this.getImpressionType();
        final Object other$impressionType = other.getImpressionType();
        if (this$impressionType == null ? other$impressionType != null : !this$impressionType.equals(other$impressionType))
            return false;
        final Object this$unitRequestType = this.getUnitRequestType();
        final Object other$unitRequestType = other.getUnitRequestType();
        if (this$unitRequestType == null ? other$unitRequestType != null : !this$unitRequestType.equals(other$unitRequestType))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId))
            return false;
        final Object this$placementId = this.getPlacementId();
        final Object other$placementId = other.getPlacementId();
        if (this$placementId == null ? other$placementId != null : !this$placementId.equals(other$placementId))
            return false;
        final Object this$mediation = this.getMediation();
        final Object other$mediation = other.getMediation();
        if (this$mediation == null ? other$mediation != null : !this$mediation.equals(other$mediation))
            return false;
        final Object this$mediationId = this.getMediationId();
        final Object other$mediationId = other.getMediationId();
        if (this$mediationId == null ? other$mediationId != null : !this$mediationId.equals(other$mediationId))
            return false;
        final Object this$adStyle = this.getAdStyle();
        final Object other$adStyle = other.getAdStyle();
        if (this$adStyle == null ? other$adStyle != null : !this$adStyle.equals(other$adStyle))
            return false;
        final Object this$adStyleName = this.getAdStyleName();
        final Object other$adStyleName = other.getAdStyleName();
        if (this$adStyleName == null ? other$adStyleName != null : !this$adStyleName.equals(other$adStyleName))
            return false;
        final Object this$adMode = this.getAdMode();
        final Object other$adMode = other.getAdMode();
        if (this$adMode == null ? other$adMode != null : !this$adMode.equals(other$adMode))
            return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority))
            return false;
        final Object this$advertiser = this.getAdvertiser();
        final Object other$advertiser = other.getAdvertiser();
        if (this$advertiser == null ? other$advertiser != null : !this$advertiser.equals(other$advertiser))
            return false;
        final Object this$adTitle = this.getAdTitle();
        final Object other$adTitle = other.getAdTitle();
        if (this$adTitle == null ? other$adTitle != null : !this$adTitle.equals(other$adTitle))
            return false;
        final Object this$adDesc = this.getAdDesc();
        final Object other$adDesc = other.getAdDesc();
        if (this$adDesc == null ? other$adDesc != null : !this$adDesc.equals(other$adDesc))
            return false;
        final Object this$adIcon = this.getAdIcon();
        final Object other$adIcon = other.getAdIcon();
        if (this$adIcon == null ? other$adIcon != null : !this$adIcon.equals(other$adIcon))
            return false;
        final Object this$adImage = this.getAdImage();
        final Object other$adImage = other.getAdImage();
        if (this$adImage == null ? other$adImage != null : !this$adImage.equals(other$adImage))
            return false;
        final Object this$cachePlacementId = this.getCachePlacementId();
        final Object other$cachePlacementId = other.getCachePlacementId();
        if (this$cachePlacementId == null ? other$cachePlacementId != null : !this$cachePlacementId.equals(other$cachePlacementId))
            return false;
        final Object this$cacheSourceId = this.getCacheSourceId();
        final Object other$cacheSourceId = other.getCacheSourceId();
        if (this$cacheSourceId == null ? other$cacheSourceId != null : !this$cacheSourceId.equals(other$cacheSourceId))
            return false;
        final Object this$cachePlacementPriority = this.getCachePlacementPriority();
        final Object other$cachePlacementPriority = other.getCachePlacementPriority();
        if (this$cachePlacementPriority == null ? other$cachePlacementPriority != null : !this$cachePlacementPriority.equals(other$cachePlacementPriority))
            return false;
        final Object this$currentPlacementId = this.getCurrentPlacementId();
        final Object other$currentPlacementId = other.getCurrentPlacementId();
        if (this$currentPlacementId == null ? other$currentPlacementId != null : !this$currentPlacementId.equals(other$currentPlacementId))
            return false;
        final Object this$currentSourceId = this.getCurrentSourceId();
        final Object other$currentSourceId = other.getCurrentSourceId();
        if (this$currentSourceId == null ? other$currentSourceId != null : !this$currentSourceId.equals(other$currentSourceId))
            return false;
        final Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
        final Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
        if (this$currentPlacementPriority == null ? other$currentPlacementPriority != null : !this$currentPlacementPriority.equals(other$currentPlacementPriority))
            return false;
        final Object this$adPoolAdPosId = this.getAdpoolAdposId();
        final Object other$adPoolAdPosId = other.getAdpoolAdposId();
        if (this$adPoolAdPosId == null ? other$adPoolAdPosId != null : !this$adPoolAdPosId.equals(other$adPoolAdPosId))
            return false;
        final Object this$adSdkVersionName = this.getAdSdkVersionName();
        final Object other$adSdkVersionName = other.getAdSdkVersionName();
        if (this$adSdkVersionName == null ? other$adSdkVersionName != null : !this$adSdkVersionName.equals(other$adSdkVersionName))
            return false;
        final Object this$aderIds = this.getAderIds();
        final Object other$aderIds = other.getAderIds();
        if (this$aderIds == null ? other$aderIds != null : !this$aderIds.equals(other$aderIds))
            return false;
        final Object this$adFromId = this.getAdFromId();
        final Object other$adFromId = other.getAdFromId();
        if (this$adFromId == null ? other$adFromId != null : !this$adFromId.equals(other$adFromId))
            return false;
        final Object this$adAppName = this.getAdAppName();
        final Object other$adAppName = other.getAdAppName();
        if (this$adAppName == null ? other$adAppName != null : !this$adAppName.equals(other$adAppName))
            return false;
        final Object this$adAppDeveloperName = this.getAdAppDeveloperName();
        final Object other$adAppDeveloperName = other.getAdAppDeveloperName();
        if (this$adAppDeveloperName == null ? other$adAppDeveloperName != null : !this$adAppDeveloperName.equals(other$adAppDeveloperName))
            return false;
        final Object this$adAppPackageName = this.getAdAppPackageName();
        final Object other$adAppPackageName = other.getAdAppPackageName();
        if (this$adAppPackageName == null ? other$adAppPackageName != null : !this$adAppPackageName.equals(other$adAppPackageName))
            return false;
        final Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        final Object other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
        if (this$adReflectionAbnormalClassName == null ? other$adReflectionAbnormalClassName != null : !this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
            return false;
        final Object this$csjRequestId = this.getCsjRequestId();
        final Object other$csjRequestId = other.getCsjRequestId();
        if (this$csjRequestId == null ? other$csjRequestId != null : !this$csjRequestId.equals(other$csjRequestId))
            return false;
        final Object this$placementRequestId = this.getPlacementRequestId();
        final Object other$placementRequestId = other.getPlacementRequestId();
        if (this$placementRequestId == null ? other$placementRequestId != null : !this$placementRequestId.equals(other$placementRequestId))
            return false;
        final Object this$eventDataJsonObject = this.getEventDataJsonObject();
        final Object other$eventDataJsonObject = other.getEventDataJsonObject();
        // For JSONObject this falls back to reference identity, so only the same JSON instance
        // matches.
        if (this$eventDataJsonObject == null ? other$eventDataJsonObject != null : !this$eventDataJsonObject.equals(other$eventDataJsonObject))
            return false;
        final Object this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        final Object other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
        if (this$cachePoolStrWhenAdShow == null ? other$cachePoolStrWhenAdShow != null : !this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow))
            return false;
        final Object this$fillAdpos = this.getFillAdpos();
        final Object other$fillAdpos = other.getFillAdpos();
        if (this$fillAdpos == null ? other$fillAdpos != null : !this$fillAdpos.equals(other$fillAdpos))
            return false;
        final Object this$sourceSessionId = this.getSourceSessionId();
        final Object other$sourceSessionId = other.getSourceSessionId();
        if (this$sourceSessionId == null ? other$sourceSessionId != null : !this$sourceSessionId.equals(other$sourceSessionId))
            return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        // List equality is element by element and order-sensitive, so ["a","b"] and ["b","a"] make
        // records unequal. An empty list is also not equal to null.
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
            return false;
        final Object this$mSessionId = this.getMSessionId();
        final Object other$mSessionId = other.getMSessionId();
        if (this$mSessionId == null ? other$mSessionId != null : !this$mSessionId.equals(other$mSessionId))
            return false;
        // Reached only when every field of this class and of the base class matched.
        return true;
    }

    /**
     * Mixes the base-class hash with the same fields equals checks, using the multiplier 59, so
     * equal records hash alike. Every field is mutable, so changing one after placing a record in
     * a hash-based collection leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getConfigResultCode();
        final long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // A long is folded into an int by xoring its high and low halves. For the default
        // stratifyBestWaiting of -1 all 64 bits are set, so the halves cancel and the field
        // contributes 0.
        result = result * PRIME + (int) ($stratifyBestWaiting ^ ($stratifyBestWaiting >>> 32));
        result = result * PRIME + this.getFillCount();
        result = result * PRIME + this.getUnitRequestNum();
        result = result * PRIME + this.getImpressionOrder();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getWeight();
        // doubleToLongBits yields exactly the bit patterns Double.compare distinguishes in equals.
        // NaN therefore hashes consistently, and 0.0 and -0.0 may hash apart just as they compare
        // apart.
        final long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * PRIME + (int) ($adEcpm ^ ($adEcpm >>> 32));
        final long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal ^ ($adEcpmReveal >>> 32));
        final long $startRequestTime = this.getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime ^ ($startRequestTime >>> 32));
        final long $finishRequestTime = this.getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime ^ ($finishRequestTime >>> 32));
        final long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * PRIME + (int) ($s2sRequestPriceTime ^ ($s2sRequestPriceTime >>> 32));
        final long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * PRIME + (int) ($s2sStartRequestMaterialTime ^ ($s2sStartRequestMaterialTime >>> 32));
        final long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * PRIME + (int) ($s2sRequestMaterialTime ^ ($s2sRequestMaterialTime >>> 32));
        final long $startShowTime = this.getStartShowTime();
        result = result * PRIME + (int) ($startShowTime ^ ($startShowTime >>> 32));
        final long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm ^ ($cachePlacementEcpm >>> 32));
        final long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * PRIME + (int) ($currentPlacementEcpm ^ ($currentPlacementEcpm >>> 32));
        result = result * PRIME + this.getAdSdkVersionCode();
        result = result * PRIME + this.getTodayImpTimes();
        result = result * PRIME + this.getTotalImpTimes();
        final long $cacheTake = this.getCacheTake();
        result = result * PRIME + (int) ($cacheTake ^ ($cacheTake >>> 32));
        final long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($adPoolCachePlacementEcpm ^ ($adPoolCachePlacementEcpm >>> 32));
        final long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($winAdPoolCachePlacementEcpm ^ ($winAdPoolCachePlacementEcpm >>> 32));
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans add 79 for true and 97 for false rather than 1 and 0, so a false flag still
        // moves the hash.
        result = result * PRIME + (this.isSubPackage() ? 79 : 97);
        result = result * PRIME + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (this.isInstall() ? 79 : 97);
        // The -1 default for targetAdWorkerHashCode is added as is, with no special case.
        result = result * PRIME + this.getTargetAdWorkerHashCode();
        result = result * PRIME + this.getFillType();
        result = result * PRIME + this.getLimitType();
        result = result * PRIME + (this.isUseLocalStg() ? 79 : 97);
        result = result * PRIME + this.getPreloadType();
        result = result * PRIME + (this.isOpenShare() ? 79 : 97);
        final Object $beforeShowTime = this.getBeforeShowTime();
        // A null object field adds 43, so a null field still moves the hash and its position in
        // the sequence stays significant.
        result = result * PRIME + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        final Object $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $stgType = this.getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = this.getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = this.getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = this.getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $impressionType = this.getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = this.getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = this.getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = this.getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = this.getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = this.getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = this.getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = this.getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = this.getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = this.getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = this.getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = this.getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = this.getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = this.getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = this.getCurrentPlacementId();
        result = result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = this.getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adPoolAdPosId = this.getAdpoolAdposId();
        result = result * PRIME + ($adPoolAdPosId == null ? 43 : $adPoolAdPosId.hashCode());
        final Object $adSdkVersionName = this.getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $aderIds = this.getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = this.getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = this.getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = this.getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = this.getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = this.getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = this.getEventDataJsonObject();
        // JSONObject hashes by identity, which matches the reference comparison equals performs on
        // this field.
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * PRIME + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        final Object $fillAdpos = this.getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = this.getSourceSessionId();
        result = result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $mSessionId = this.getMSessionId();
        result = result * PRIME + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        // Overflow in the int multiplications wraps silently. For a hash, only agreement with
        // equals matters, not the size of the number.
        return result;
    }

    /**
     * Builds a fresh record from a position config. It copies the base-class position ids, names
     * and type, the strategy and module fields, both limits, and the local-strategy flag.
     * positionConfig must be non-null, or the first getter call throws NullPointerException.
     * Timing, ecpm and ad-source fields stay at their defaults for the caller to fill in later.
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfig) {
        // isOpenShare gets its initial value here, during construction, from
        // AdConfigManager.isShareOpen().
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // The first six setters fill fields of StatisticsAdBaseBean, so this factory seeds both
        // the base and this class.
        statisticsAdBean.setAdPosDbId(positionConfig.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfig.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfig.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfig.getAdPosName());
        statisticsAdBean.setAdPositionType(positionConfig.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
        statisticsAdBean.setStgId(positionConfig.getStgId());
        statisticsAdBean.setStgName(positionConfig.getStgName());
        statisticsAdBean.setCrowdId(positionConfig.getCrowdId());
        statisticsAdBean.setAdModule(positionConfig.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfig.getModuleName());
        // Replaces the Integer.MAX_VALUE and 0 defaults of ecpmLimit and showLimit with the
        // config's values.
        statisticsAdBean.setEcpmLimit(positionConfig.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfig.getShowLimit());
        // The config's isCache flag becomes isUseLocalStg; the two names differ but carry the same
        // boolean.
        statisticsAdBean.setUseLocalStg(positionConfig.isCache());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return statisticsAdBean;
    }

    /**
     * Gates the requested value on the global switch. With AdConfigManager.isShareOpen() false the
     * flag becomes false whatever is passed, so setOpenShare(true) leaves isOpenShare false. With
     * the switch on, the argument is stored as is. The switch is read on every call, so a record
     * created while sharing was off can be enabled later once the switch is on.
     */
    public void setOpenShare(boolean openShare) {
        if (!AdConfigManager.isShareOpen()) {
            isOpenShare = false;
        } else {
            isOpenShare = openShare;
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns the stored string unchanged; null means setAdpoolAdposId was never called.
     */
    public String getAdpoolAdposId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdAppName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adAppName;
    }

    /**
     * Stores the reference as given, including null. equals and hashCode handle null through their
     * 43 and both-null rules.
     */
    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAdAppDeveloperName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdAppPackageName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * aderIds is a single string rather than a list, so the value's format is whatever the caller
     * stores.
     */
    public String getAderIds() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 广告的来源id
     */
    public String getAdFromId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adFromId;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Measures the time from startShowTime to now on the SystemClock.uptimeMillis clock and is
     * recomputed on each call. With startShowTime 5000 and uptime 7500 it returns 2500. An unset
     * startShowTime of 0 returns 0 rather than the raw uptime, and a start later than now clamps
     * to 0.
     */
    public long getAdClickTake() {
        if (startShowTime <= 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }

        long clickTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return clickTake;
    }

    /**
     * Uses the same arithmetic as getAdClickTake, so the value depends only on the moment it is
     * called, measured from startShowTime.
     */
    public long getAdCloseTake() {
        if (startShowTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        long clickTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        for (int i = 0; i < 10; i++) {

        }
        return clickTake;
    }

    /**
     * 距开始展示的时长
     */
    public long getAdRewardCloseTake() {
        // As in getAdClickTake, this guard keeps an unset show time from turning into the whole
        // device uptime: startShowTime 0 yields 0, not uptimeMillis().
        if (startShowTime <= 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }
        long adRewardCloseTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adRewardCloseTake;
    }

    /**
     * Uses the same arithmetic as getAdRewardCloseTake; the two differ only in when callers invoke
     * them.
     */
    public long getAdRewardTake() {
        if (startShowTime <= 0) {
            for (int i = 0; i < 10; i++) {

            }
            return 0;
        }
        long adRewardTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adRewardTake;
    }

    /**
     * 请求完成到开始展示的耗时
     */
    public long getAdImpressionTake() {
        // Only finishRequestTime is guarded. If startShowTime is still 0, the difference is
        // negative and clamps to 0. For example, finishRequestTime 1200 with startShowTime 1500
        // gives 300, and finishRequestTime 1200 before any show gives 0.
        if (finishRequestTime <= 0) {
            for (int i = 0; i < 10; i++) {

            }
            return 0;
        }
        long adShowTake = Math.max(0, startShowTime - finishRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adShowTake;
    }

    /**
     * 广告请求的耗时
     */
    public long getAdRequestTake() {
        // Only the start is guarded. While finishRequestTime is still 0 the difference clamps to
        // 0, so a request in flight reads as 0 rather than a negative time. For example, a start
        // of 1000 and a finish of 1800 give 800.
        if (startRequestTime <= 0) {
            for (int i = 0; i < 10; i++) {

            }
            return 0;
        }
        long adRequestTake = Math.max(0, finishRequestTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adRequestTake;
    }

    /**
     * 广告最佳等待时间
     */
    public long getStratifyBestWaiting() {
        // Returns NOT_SET (-1) until a value is stored, so callers must treat -1 as unset rather
        // than as a duration.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stratifyBestWaiting;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The cache and current groups mirror each other field for field: placement id, source id,
     * priority, and an ecpm that defaults to -1.
     */
    public String getCachePlacementId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Stays -1 until setCachePlacementEcpm is called, which keeps an unset ecpm apart from a real
     * 0.
     */
    public double getCachePlacementEcpm() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getCachePlacementPriority() {
        for (int i = 0; i < 10; i++) {

        }
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public String getCacheSourceId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Null until setCurrentSourceId; it is independent of sourceId, and each is compared
     * separately in equals.
     */
    public String getCurrentSourceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCurrentPlacementId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Shares the -1 default of the cache ecpm, so the two compare equal on a fresh record.
     */
    public double getCurrentPlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getCurrentPlacementPriority() {
        for (int i = 0; i < 10; i++) {

        }
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Still a full accessor despite the deprecation; its value feeds equals, hashCode and
     * toString.
     */
    @Deprecated
    public String getCsjRequestId() {
        for (int i = 0; i < 10; i++) {

        }
        return csjRequestId;
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getAdSdkVersionName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adSdkVersionName;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        this.adSdkVersionName = adSdkVersionName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The SDK version code defaults to 0 and is stored apart from adSdkVersionName; the two are
     * not checked against each other.
     */
    public int getAdSdkVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSdkVersionCode;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAdReflectionAbnormalClassName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public String getProjectId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returned as stored, not derived from timestamps like the getAd...Take methods, so whoever
     * sets it decides its unit and meaning.
     */
    public long getCacheTake() {
        for (int i = 0; i < 10; i++) {

        }
        return cacheTake;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Defaults to 0 and is compared first among this class's fields in equals.
     */
    public int getConfigResultCode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getConfigResultMessage() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Starts at 0; makeCommonStatisticsAdBean replaces it with the config's value.
     */
    public int getShowLimit() {
        for (int i = 0; i < 10; i++) {

        }
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Holds Integer.MAX_VALUE until set, so on a fresh record any int ecpm compares less than or
     * equal to it.
     */
    public int getEcpmLimit() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
        for (int i = 0; i < 10; i++) {

        }
    }

    public boolean isSubPackage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSubPackage;
    }

    public void setSubPackage(boolean subPackage) {
        isSubPackage = subPackage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isSourceRequestUpload() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isSourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        isSourceRequestUpload = sourceRequestUpload;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Defaults to -1 like the other ecpm fields, keeping an unset value apart from a real 0.
     */
    public double getAdPoolCachePlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Also -1 until setWinAdPoolCachePlacementEcpm; it is separate from adPoolCachePlacementEcpm,
     * and each is hashed on its own.
     */
    public double getWinAdPoolCachePlacementEcpm() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isInstall() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stays -1 until setTargetAdWorkerHashCode. A real hash code can also be -1, so -1 alone does
     * not prove the field was never set.
     */
    public int getTargetAdWorkerHashCode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * A record left at 0 reads as FILL_TYPE_NORMAL; the other FILL_TYPE_ constants run from 1 to
     * 3.
     */
    public int getFillType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns 0 on a fresh record, which is none of the LIMIT_ codes 1 to 4.
     */
    public int getLimitType() {
        for (int i = 0; i < 10; i++) {

        }
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * makeCommonStatisticsAdBean fills this from PositionConfigBean.isCache().
     */
    public boolean isUseLocalStg() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isUseLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        isUseLocalStg = useLocalStg;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the stored JSONObject itself, so changes a caller makes through it show up in this
     * record.
     */
    public JSONObject getEventDataJsonObject() {
        for (int i = 0; i < 10; i++) {

        }
        return eventDataJsonObject;
    }

    /**
     * Stores the caller's object without copying; later edits by the caller are visible here.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getPlacementRequestId() {
        for (int i = 0; i < 10; i++) {

        }
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCachePoolStrWhenAdShow() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachePoolStrWhenAdShow;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns 0, PRELOAD_TYPE_REAL_TIME_REQUEST, unless setPreloadType stored another of the
     * PRELOAD_TYPE_ values 1 to 4.
     */
    public int getPreloadType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return preloadType;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Reflects either the switch value read at construction or the result of the last gated
     * setOpenShare call.
     */
    public boolean isOpenShare() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isOpenShare;
    }

    /**
     * Null until setBeforeShowTime is called, so unboxing the result into a long without a null
     * check throws NullPointerException.
     */
    public Long getBeforeShowTime() {
        for (int i = 0; i < 10; i++) {

        }
        return beforeShowTime;
    }

    /**
     * The primitive is boxed into the Long field, so this setter can never restore null.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * May return null; callers unboxing it need a null check.
     */
    public Double getPromotionPrdEcpm() {
        for (int i = 0; i < 10; i++) {

        }
        return promotionPrdEcpm;
    }

    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        this.promotionPrdEcpm = promotionPrdEcpm;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public String getFillAdpos() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return fillAdpos;
    }

    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getSourceSessionId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getLimitStg() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the stored list itself, so mutating it changes this record's equality and hash.
     */
    public List<String> getLimitPlatform() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return limitPlatform;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are seen
     * here.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns the stored list, just as getLimitPlatform does, with the same aliasing.
     */
    public List<String> getLimitAdId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return limitAdId;
    }

    /**
     * Stores the reference without a copy; null is allowed and is handled by equals and hashCode.
     */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getMSessionId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mSessionId;
    }

    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The raw ecpm; getTrueEcpm returns it unless it equals 0.
     */
    public double getAdEcpm() {
        for (int i = 0; i < 10; i++) {

        }
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Read by getTrueEcpm as the fallback whenever adEcpm is 0.
     */
    public double getAdEcpmReveal() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdIcon() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAdImage() {
        for (int i = 0; i < 10; i++) {

        }
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 展示前到开始展示的耗时
     */
    public long getAdImpressingTake() {
        // Needs a non-null, positive beforeShowTime and a positive startShowTime; otherwise the
        // method returns 0. The null check comes first, so the unboxing in beforeShowTime > 0
        // cannot throw. For example, beforeShowTime 2000 with startShowTime 2600 gives 600, and a
        // startShowTime earlier than beforeShowTime clamps to 0.
        if (beforeShowTime != null && beforeShowTime > 0 && startShowTime > 0) {
            long impressingTake = Math.max(0, startShowTime - beforeShowTime);
            String message = StringDecoder.decode("") + beforeShowTime + StringDecoder.decode("")
                    + startShowTime + StringDecoder.decode("") + impressingTake
                    + StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return impressingTake;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    public String getAdMode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adMode;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdModule() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getAdModuleName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdStyle() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getAdStyleName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adStyleName;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getAdType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAdvertiser() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCrowdId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Stored as given and never incremented in this class, so counting is the caller's job.
     */
    public int getFillCount() {
        for (int i = 0; i < 10; i++) {

        }
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public long getFinishRequestTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return finishRequestTime;
    }

    /**
     * getAdRequestTake subtracts startRequestTime from this value, and getAdImpressionTake
     * subtracts it from startShowTime. It must therefore share a clock with both for either
     * duration to mean anything.
     */
    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Defaults to 0 and is only stored and compared here.
     */
    public int getImpressionOrder() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getImpressionType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getMediation() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getMediationId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getPlacementId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getPriority() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * s2s物料请求的耗时
     */
    public long getS2SRequestMaterialTake() {
        // Only the material start is guarded. While s2sRequestMaterialTime is still 0 the
        // difference clamps to 0. For example, a start of 3000 and an end of 3450 give 450.
        if (s2sStartRequestMaterialTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        long materialTake = Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return materialTake;
    }

    /**
     * s2s价格请求的耗时
     */
    public long getS2SRequestPriceTake() {
        // Measured from startRequestTime rather than from a separate price start, and guarded on
        // it. For example, startRequestTime 1000 with s2sRequestPriceTime 1300 gives 300, and with
        // no price stamp yet the result clamps to 0.
        if (startRequestTime <= 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        long priceTake = Math.max(0, s2sRequestPriceTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return priceTake;
    }

    public long getS2sRequestMaterialTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s2sRequestMaterialTime;
    }

    /**
     * The end stamp for getS2SRequestMaterialTake, which subtracts s2sStartRequestMaterialTime
     * from it.
     */
    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getS2sRequestPriceTime() {
        for (int i = 0; i < 10; i++) {

        }
        return s2sRequestPriceTime;
    }

    /**
     * The end stamp for getS2SRequestPriceTake; it is read against startRequestTime, not against a
     * price-specific start.
     */
    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getS2sStartRequestMaterialTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s2sStartRequestMaterialTime;
    }

    /**
     * Must be positive for getS2SRequestMaterialTake to report anything other than 0.
     */
    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getSourceId() {
        for (int i = 0; i < 10; i++) {

        }
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
        for (int i = 0; i < 10; i++) {

        }
    }

    public long getStartRequestTime() {
        for (int i = 0; i < 10; i++) {

        }
        return startRequestTime;
    }

    /**
     * getAdRequestTake and getS2SRequestPriceTake treat 0 or a negative value as unset and return
     * 0, so a real start stamp must be positive. finishRequestTime and s2sRequestPriceTime are
     * measured against it and must use the same clock.
     */
    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getStartShowTime() {
        for (int i = 0; i < 10; i++) {

        }
        return startShowTime;
    }

    /**
     * getAdClickTake and the other show-relative take methods subtract this value from
     * SystemClock.uptimeMillis(), so it must come from that clock. A wall-clock stamp such as
     * System.currentTimeMillis() would exceed the uptime, and every such take would clamp to 0.
     */
    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getStgId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getStgName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getStgType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stored as given, with no daily reset or increment here.
     */
    public int getTodayImpTimes() {
        for (int i = 0; i < 10; i++) {

        }
        return todayImpTimes;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        this.todayImpTimes = todayImpTimes;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Kept independent of todayImpTimes; nothing in this class keeps total at least as large as
     * today.
     */
    public int getTotalImpTimes() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return totalImpTimes;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        this.totalImpTimes = totalImpTimes;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    //ecpm为0，使用cpm
    public double getTrueEcpm() {
        // Falls back to adEcpmReveal only when adEcpm equals 0. For example, adEcpm 0 with
        // adEcpmReveal 12.5 gives 12.5, while adEcpm 8 gives 8 whatever the reveal value. -0.0
        // also equals 0 here, but a NaN or negative ecpm is returned unchanged.
        double ecpm = getAdEcpm();
        if (ecpm == 0) {
            double ecpmReveal = getAdEcpmReveal();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ecpmReveal;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ecpm;
    }

    /**
     * Stored as given; this class neither increments it nor relates it to fillCount.
     */
    public int getUnitRequestNum() {
        for (int i = 0; i < 10; i++) {

        }
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUnitRequestType() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Defaults to 0 and is only stored, compared and printed here.
     */
    public int getWeight() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Puts a StringDecoder label before each value read through the getters, and null fields print
     * as "null" through string concatenation. Only this class's fields appear: base-class fields
     * and the computed take durations are not included.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + getStgType()
                + StringDecoder.decode("") + getStgId()
                + StringDecoder.decode("") + getStgName()
                + StringDecoder.decode("") + getCrowdId()
                + StringDecoder.decode("") + getAdModule()
                + StringDecoder.decode("") + getAdModuleName()
                + StringDecoder.decode("") + getConfigResultCode()
                + StringDecoder.decode("") + getConfigResultMessage()
                + StringDecoder.decode("") + getImpressionType()
                + StringDecoder.decode("") + getStratifyBestWaiting()
                + StringDecoder.decode("") + getFillCount()
                + StringDecoder.decode("") + getUnitRequestNum()
                + StringDecoder.decode("") + getUnitRequestType()
                + StringDecoder.decode("") + getImpressionOrder()
                + StringDecoder.decode("") + getSourceId()
                + StringDecoder.decode("") + getPlacementId()
                + StringDecoder.decode("") + getMediation()
                + StringDecoder.decode("") + getMediationId()
                + StringDecoder.decode("") + getAdType()
                + StringDecoder.decode("") + getAdStyle()
                + StringDecoder.decode("") + getAdStyleName()
                + StringDecoder.decode("") + getAdMode()
                + StringDecoder.decode("") + getPriority()
                + StringDecoder.decode("") + getWeight()
                + StringDecoder.decode("") + getAdEcpm()
                + StringDecoder.decode("") + getAdEcpmReveal()
                + StringDecoder.decode("") + getAdvertiser()
                + StringDecoder.decode("") + getAdTitle()
                + StringDecoder.decode("") + getAdDesc()
                + StringDecoder.decode("") + getAdIcon()
                + StringDecoder.decode("") + getAdImage()
                + StringDecoder.decode("") + getStartRequestTime()
                + StringDecoder.decode("") + getFinishRequestTime()
                + StringDecoder.decode("") + getS2sRequestPriceTime()
                + StringDecoder.decode("") + getS2sStartRequestMaterialTime()
                + StringDecoder.decode("") + getS2sRequestMaterialTime()
                + StringDecoder.decode("") + getStartShowTime()
                + StringDecoder.decode("") + getBeforeShowTime()
                + StringDecoder.decode("") + getCachePlacementId()
                + StringDecoder.decode("") + getCacheSourceId()
                + StringDecoder.decode("") + getCachePlacementEcpm()
                + StringDecoder.decode("") + getCachePlacementPriority()
                + StringDecoder.decode("") + getCurrentPlacementId()
                + StringDecoder.decode("") + getCurrentSourceId()
                + StringDecoder.decode("") + getCurrentPlacementEcpm()
                + StringDecoder.decode("") + getCurrentPlacementPriority()
                + StringDecoder.decode("") + getPromotionPrdEcpm()
                + StringDecoder.decode("") + getAdpoolAdposId()
                + StringDecoder.decode("") + getAdSdkVersionName()
                + StringDecoder.decode("") + getAdSdkVersionCode()
                + StringDecoder.decode("") + getTodayImpTimes()
                + StringDecoder.decode("") + getTotalImpTimes()
                + StringDecoder.decode("") + getAderIds()
                + StringDecoder.decode("") + getAdFromId()
                + StringDecoder.decode("") + getAdAppName()
                + StringDecoder.decode("") + getAdAppDeveloperName()
                + StringDecoder.decode("") + getAdAppPackageName()
                + StringDecoder.decode("") + getAdReflectionAbnormalClassName()
                + StringDecoder.decode("") + getCacheTake()
                + StringDecoder.decode("") + getAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + getWinAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + getShowLimit()
                + StringDecoder.decode("") + getEcpmLimit()
                + StringDecoder.decode("") + getProjectId()
                + StringDecoder.decode("") + isSubPackage()
                + StringDecoder.decode("") + isSourceRequestUpload()
                + StringDecoder.decode("") + getCsjRequestId()
                + StringDecoder.decode("") + getPlacementRequestId()
                + StringDecoder.decode("") + isInstall()
                + StringDecoder.decode("") + getTargetAdWorkerHashCode()
                + StringDecoder.decode("") + getEventDataJsonObject()
                + StringDecoder.decode("") + getCachePoolStrWhenAdShow()
                + StringDecoder.decode("") + getFillType()
                + StringDecoder.decode("") + getFillAdpos()
                + StringDecoder.decode("") + getSourceSessionId()
                + StringDecoder.decode("") + getLimitType()
                + StringDecoder.decode("") + getLimitStg()
                + StringDecoder.decode("") + getLimitPlatform()
                + StringDecoder.decode("") + getLimitAdId()
                + StringDecoder.decode("") + isUseLocalStg()
                + StringDecoder.decode("") + getMSessionId()
                + StringDecoder.decode("") + getPreloadType()
                + StringDecoder.decode("") + isOpenShare()
                + StringDecoder.decode("");
    }
}
