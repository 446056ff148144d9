/*
 * Holds the settings of one ad position: position-level flags, identifiers and limits, plus two
 * lists of per-entry settings held as nested PositionConfigItem objects and read from the
 * "configs" and "bidConfigs" JSON keys. The @JSONField annotations tie fastjson keys to fields,
 * and several keys differ from the Java names they fill. Apart from accessors, the logic is
 * isEmpty, which treats null and empty lists alike, and the item's getRecordShowCountKey, which
 * builds and caches a key once a show cap and an ecpm limit are both set. equals and hashCode
 * cover every field, and item equality feeds bean equality through the two lists.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorFormatter;

public class PositionConfigBean implements Serializable {

        /**
         * These values are shared by the bean's muted field and each item's muted field. The two
         * levels keep separate values, and both start at 0 unless a setter changes them.
         */
        public static final int MUTED_NO_CONFIG = 0;
        public static final int MUTED_CONFIG_ON = 1;
        public static final int MUTED_CONFIG_OFF = 2;

        /**
         * 广告平台配置
         */
        @JSONField(name = "configs")
        private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();

        /**
         * Second item list, read from the "bidConfigs" key. Like adConfig it starts as an empty
         * list, so its getter returns a non-null list unless null is set or parsed in, a case
         * isEmpty tolerates.
         */
        @JSONField(name = "bidConfigs")
        private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

        /**
         * The JSON key "highStatus" feeds enableCacheHighEcpmAdPool, so the wire name and the Java
         * name differ. Renaming the field leaves parsing intact, but changing the key string
         * changes which JSON value is read.
         */
        @JSONField(name = "highStatus")
        private boolean enableCacheHighEcpmAdPool;

        private boolean isCache = false;

        /**
         * Position-level show limit, defaulting to 0. Each item carries its own maxShowCount, and
         * only the item's value is checked by getRecordShowCountKey.
         */
        @JSONField(name = "showLimit")
        @Deprecated
        private int showLimit = 0;

        /**
         * Position-level ecpm limit, defaulting to Integer.MAX_VALUE. PositionConfigItem has a
         * separate ecpmLimit with the same default, and only that per-item value gates the record
         * key.
         */
        @JSONField(name = "ecpmLimit")
        @Deprecated
        private int ecpmLimit = Integer.MAX_VALUE;

        /**
         * Plain flag with no JSON key of its own. It is read only through isUsePreStg, and it
         * takes part in equals, hashCode and toString.
         */
        private boolean usePreStg;

        /**
         * 本地配置
         */
        private boolean isLocalCacheConfig;

        /**
         * 广告池ID
         */
        @JSONField(name = "adPoolId")
        private String adPoolId;

        /**
         * 广告池名称
         */
        @JSONField(name = "adPoolName")
        private String adPoolName;

        /**
         * The key "priceRatioStatus" fills cacheNotEmptyAutoBidding. Callers see only the Java
         * name through isCacheNotEmptyAutoBidding, so searching for the JSON name finds only this
         * line.
         */
        @JSONField(name = "priceRatioStatus")
        private boolean cacheNotEmptyAutoBidding;

        /**
         * Integer read from "intervalTime". It is the first value mixed into hashCode and the
         * first primitive compared in equals.
         */
        @JSONField(name = "intervalTime")
        private int intervalTime;

        /**
         * The strategy id and name also exist on each item. The bean and its items hold separate
         * copies, and nothing in this class copies one into the other.
         */
        @JSONField(name = "stgId")
        private String stgId;

        @JSONField(name = "stgName")
        private String stgName;

        /**
         * Position-level crowdId. Each item has its own crowdId, and the item's copy, not this
         * one, starts the record key.
         */
        @JSONField(name = "crowdId")
        private String crowdId;

        /**
         * Module id and name repeat on each item as separate fields with the same JSON keys.
         */
        @JSONField(name = "moduleId")
        private String moduleId;

        @JSONField(name = "moduleName")
        private String moduleName;

        /**
         * 代理的位置ID
         */
        @JSONField(name = "vadPosId")
        private String vAdPosId;

        /**
         * The name is read from "vadPosName". The id above uses vAdPosId in Java and "vadPosId" in
         * JSON, so the two spellings must stay matched to the key strings.
         */
        @JSONField(name = "vadPosName")
        private String vadPosName;

        /**
         * Has no counterpart annotation on the item, where cpAdPosId has only a setter and a
         * getter.
         */
        @JSONField(name = "cpAdPosId")
        private String cpAdPosId;

        /**
         * Only the bean carries audienceId; PositionConfigItem has no such field.
         */
        @JSONField(name = "audienceId")
        private String audienceId;

        /**
         * 是否支持缓存
         */
        @JSONField(name = "supportCacheStatus")
        private boolean enableCache;


        /**
         * Position type as an int, with a separate name string below. Both are compared and hashed
         * independently, so a type and a name that disagree are still stored as given.
         */
        @JSONField(name = "adPositionType")
        private int adPositionType;

        @JSONField(name = "adPositionTypeName")
        private String adPositionTypeName;

        @JSONField(name = "adPosName")
        private String adPosName;

        /**
         * The key "cacheAfterShow" fills cacheEmptyAutoPush. When the key is absent the field
         * keeps its default, false.
         */
        @JSONField(name = "cacheAfterShow")
        private boolean cacheEmptyAutoPush;

        /**
         * 静音配置，1：开启，2：关闭，0：表示没有这个配置
         */
        private int muted = MUTED_NO_CONFIG;

        private String limitStg;
        private List<String> limitPlatform;
        private List<String> limitAdId;

        public int getMuted() {
            return muted;
        }

        /**
         * No range check: any int is stored, though only the three MUTED_* values are named in
         * this class.
         */
        public void setMuted(int muted) {
            this.muted = muted;
        }

        /**
         * Builds one string by putting a StringDecoder.decode label before each getter result and
         * a final decoded piece at the end. adConfig and bidConfigs print through
         * ArrayList.toString, which calls each item's toString in list order. Every bean getter
         * used here only returns a field, so printing changes no state.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode("")).append(getAdConfig())
                    .append(StringDecoder.decode("")).append(getBidConfigs())
                    .append(StringDecoder.decode("")).append(getAdPoolId())
                    .append(StringDecoder.decode("")).append(getAdPoolName())
                    .append(StringDecoder.decode("")).append(getIntervalTime())
                    .append(StringDecoder.decode("")).append(getStgId())
                    .append(StringDecoder.decode("")).append(getStgName())
                    .append(StringDecoder.decode("")).append(getCrowdId())
                    .append(StringDecoder.decode("")).append(getModuleId())
                    .append(StringDecoder.decode("")).append(getModuleName())
                    .append(StringDecoder.decode("")).append(getVAdPosId())
                    .append(StringDecoder.decode("")).append(getVadPosName())
                    .append(StringDecoder.decode("")).append(getCpAdPosId())
                    .append(StringDecoder.decode("")).append(getAudienceId())
                    .append(StringDecoder.decode("")).append(getAdPositionType())
                    .append(StringDecoder.decode("")).append(getAdPositionTypeName())
                    .append(StringDecoder.decode("")).append(getAdPosName())
                    .append(StringDecoder.decode("")).append(isCacheEmptyAutoPush())
                    .append(StringDecoder.decode("")).append(isCacheNotEmptyAutoBidding())
                    .append(StringDecoder.decode("")).append(isEnableCache())
                    .append(StringDecoder.decode("")).append(isEnableCacheHighEcpmAdPool())
                    .append(StringDecoder.decode("")).append(isCache())
                    .append(StringDecoder.decode("")).append(getShowLimit())
                    .append(StringDecoder.decode("")).append(getEcpmLimit())
                    .append(StringDecoder.decode("")).append(isUsePreStg())
                    .append(StringDecoder.decode("")).append(getLimitStg())
                    .append(StringDecoder.decode("")).append(getLimitPlatform())
                    .append(StringDecoder.decode("")).append(getLimitAdId())
                    .append(StringDecoder.decode("")).append(isLocalCacheConfig())
                    .append(StringDecoder.decode("")).append(getMuted())
                    .append(StringDecoder.decode(""));
            return stringBuilder.toString();

        }

        /**
         * One entry of the configs or bidConfigs list: source identifiers, the outSort and inSort
         * ordering values, timing defaults, a per-entry show cap and an ecpm limit. Most members
         * are plain accessors. getRecordShowCountKey is the one derived value; it caches its
         * result in recordShowCountKey. equals and hashCode read that key through the getter, so
         * comparing or hashing an item can fill the cache.
         */
        public static class PositionConfigItem implements Serializable {

            private String adProductID;

            private String adPositionID;

            /**
             * 代理的位置ID
             */
            private String vAdPosId;

            /**
             * Name field paired with vAdPosId. It is compared and hashed but takes no part in the
             * record key.
             */
            private String vadPosName;

            @JSONField(name = "moduleId")
            private String moduleId;

            @JSONField(name = "moduleName")
            private String moduleName;

            /**
             * 广告发布平台id
             */
            @JSONField(name = "adPlatform")
            private String adPlatform;

            /**
             * adId is the last part of every record key that getRecordShowCountKey builds, in both
             * of its branches.
             */
            @JSONField(name = "adId")
            private String adId;

            @JSONField(name = "adName")
            private String adName;

            /**
             * 广告类型
             */
            @JSONField(name = "adType")
            private int adType;
            /**
             * Type name, kept separately from the int adType; equals checks both.
             */
            @JSONField(name = "adTypeName")
            private String adTypeName;

            /**
             * The "ecpm" key fills thirdEcpm, a boxed Double, so it is null when the key is
             * absent. equals uses Double.equals, under which two NaN values match but 0.0 and -0.0
             * do not.
             */
            @JSONField(name = "ecpm")
            private Double thirdEcpm;

            /**
             * adStyle starts at 2 when no value is parsed or set, and it is compared as a raw int.
             */
            @JSONField(name = "adStyle")
            private int adStyle = 2;

            private String cpAdPosId;

            /**
             * crowdId is the first part of the record key. A null crowdId appears as the text
             * "null" in the vAdPosId branch, because string concatenation renders null that way.
             */
            private String crowdId;

            /**
             * 误点率
             */
            private int errorClickRate;

            /**
             * 广告倒计时
             */
            private int screenAdCountDown = 3;

            /**
             * bestWaiting defaults to 10000, and its setter and getter sit just below the field
             * list. In hashCode this long is folded to an int by XORing its high and low 32 bits:
             * 10000 has a high half of 0, so it contributes 10000.
             */
            @JSONField(name = "bestWaiting")
            private long bestWaiting = 10000;

            /**
             * Starts at 0 and has no JSON key; only setParentBestWaiting changes it.
             */
            private long parentBestWaiting;

            /**
             * 外层排序
             */
            @JSONField(name = "outSort")
            private int priorityS;

            /**
             * The JSON key "inSort" fills weightL, just as "outSort" fills priorityS above. Both
             * are plain ints with no range check.
             */
            @JSONField(name = "inSort")
            private int weightL;

            /**
             * Flag with no JSON key, changed only through setMultiLvPrice.
             */
            private boolean multiLvPrice;

            private boolean useIcon = false;

            /**
             * 显示数量限制，默认为0，没有限制
             * {@link PositionConfigItem#ecpmLimit}
             */
            private int maxShowCount = 0;

            /**
             * Holds the key cached by getRecordShowCountKey. Once non-null it is returned as is,
             * so later changes to crowdId, vAdPosId, adPositionID or adId do not show until
             * setRecordShowCountKey(null) clears it.
             */
            private String recordShowCountKey;

            /**
             * ecpm阈值  默认为 Integer.MAX_VALUE
             */
            private int ecpmLimit = Integer.MAX_VALUE;

            /**
             * Per-item mute value, independent of the bean's muted field and with the same MUTED_*
             * meanings.
             */
            private int muted = MUTED_NO_CONFIG;

            /**
             * Still part of equals and hashCode even though its accessors are marked deprecated.
             */
            @Deprecated
            private boolean useModule;

            /**
             * No bound check: zero and negative values are stored as given.
             */
            public void setBestWaiting(long bestWaiting) {
                this.bestWaiting = bestWaiting;
            }

            public long getBestWaiting() {
                return bestWaiting;
            }

            /**
             * A primitive double, so a missing "revealEcpm" key leaves 0.0 rather than null.
             * equals compares it with Double.compare.
             */
            @JSONField(name = "revealEcpm")
            private double revealEcpm;

            /**
             * Integer read from "property", compared and hashed as a raw value.
             */
            @JSONField(name = "property")
            private int property;

            /**
             * 摇一摇开关
             */
            @JSONField(name = "shakeStatus")
            private boolean shakeStatus;

            private int adPositionType;

            private String adPositionTypeName;

            private String adPosName;

            private String stgId;

            private String stgName;

            /**
             * Share flag. It is printed by toString along with shakeStatus.
             */
            private boolean openShare;

            /**
             * @return 如果 maxShowCount 或者 ecpmLimit 的某一个等于默认值，
             * 则返回 null
             */
            public String getRecordShowCountKey() {
                // A show cap of 0 means there is nothing to count, so no key is built. For
                // example, maxShowCount 0 with ecpmLimit 500 returns null right away.
                if (maxShowCount == 0) {
                    return null;
                }
                // Example: maxShowCount 3 with the default ecpmLimit returns null here, while
                // maxShowCount 3 with ecpmLimit 500 goes on. Both checks run before the cache is
                // read, so a cached key is hidden whenever either value is back at its default.
                if (ecpmLimit == Integer.MAX_VALUE) {
                    return null;
                }
                // The key is built only on the first call that passes both checks. It is stored so
                // that later calls skip the string work.
                if (recordShowCountKey == null) {
                    String vAdPosId = getVAdPosId();
                    // TextUtils.isEmpty is true for both null and an empty string. Either case
                    // sends the key through the ErrorFormatter branch, which uses adPositionID
                    // where the other branch uses vAdPosId.
                    if (TextUtils.isEmpty(vAdPosId)) {
                        StringBuilder builder = new StringBuilder();
                        // crowdId and then adPositionID are each passed to
                        // ErrorFormatter.appendWithSeparator with the same fixed argument, and
                        // adId is appended last. The parts therefore keep the order crowdId,
                        // adPositionID, adId.
                        ErrorFormatter.appendWithSeparator(builder, crowdId, "cg==");
                        ErrorFormatter.appendWithSeparator(builder, adPositionID, "cg==");
                        recordShowCountKey = builder.append(adId).toString();
                    } else {
                        // With a non-empty vAdPosId, the key is crowdId, vAdPosId and adId joined
                        // by StringDecoder.decode pieces. A null crowdId or adId becomes the text
                        // "null" in this branch.
                        recordShowCountKey = crowdId + StringDecoder.decode("") + vAdPosId + StringDecoder.decode("") + adId;
                    }
                }
                return recordShowCountKey;
            }

            /**
             * Prints only eleven fields, each after a decoded label: adProductID, adPositionID,
             * vAdPosId, adPlatform, adId, thirdEcpm, priorityS, weightL, muted, openShare and
             * shakeStatus. It never calls getRecordShowCountKey, so printing leaves that cache as
             * it was.
             */
            @Override
            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode("")).append(getAdProductID())
                        .append(StringDecoder.decode("")).append(getAdPositionID())
                        .append(StringDecoder.decode("")).append(getVAdPosId())
                        .append(StringDecoder.decode("")).append(getAdPlatform())
                        .append(StringDecoder.decode("")).append(getAdId())
                        .append(StringDecoder.decode("")).append(getThirdEcpm())
                        .append(StringDecoder.decode("")).append(getPriorityS())
                        .append(StringDecoder.decode("")).append(getWeightL())
                        .append(StringDecoder.decode("")).append(getMuted())
                        .append(StringDecoder.decode("")).append(isOpenShare())
                        .append(StringDecoder.decode("")).append(isShakeStatus())
                        .append(StringDecoder.decode(""));
                return stringBuilder.toString();
            }

            public int getPriorityS() {
                return priorityS;
            }

            public int getWeightL() {
                return weightL;
            }

            public int getScreenAdCountDown() {
                return screenAdCountDown;
            }

            public int getErrorClickRate() {
                return errorClickRate;
            }

            public String getVadPosName() {
                return vadPosName;
            }

            public int getAdStyle() {
                return adStyle;
            }

            public String getModuleId() {
                return moduleId;
            }

            public long getParentBestWaiting() {
                return parentBestWaiting;
            }

            /**
             * Returns the boxed value, which is null when no ecpm was parsed or set. Unboxing the
             * result without a check can throw a NullPointerException.
             */
            public Double getThirdEcpm() {
                return thirdEcpm;
            }

            public void setErrorClickRate(int errorClickRate) {
                this.errorClickRate = errorClickRate;
            }

            public void setThirdEcpm(Double thirdEcpm) {
                this.thirdEcpm = thirdEcpm;
            }

            public void setAdStyle(int adStyle) {
                this.adStyle = adStyle;
            }

            public String getAdProductID() {
                return adProductID;
            }

            public String getAdPositionID() {
                return adPositionID;
            }

            public String getAdPlatform() {
                return adPlatform;
            }

            public String getAdId() {
                return adId;
            }

            public int getAdType() {
                return adType;
            }

            public void setAdProductID(String adProductID) {
                this.adProductID = adProductID;
            }

            public void setAdPositionID(String adPositionID) {
                this.adPositionID = adPositionID;
            }

            public void setAdPlatform(String adPlatform) {
                this.adPlatform = adPlatform;
            }

            /**
             * Does not reset recordShowCountKey, so an already cached key keeps the old adId.
             */
            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setAdType(int adType) {
                this.adType = adType;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }

            public void setRevealEcpm(double revealEcpm) {
                this.revealEcpm = revealEcpm;
            }

            public double getRevealEcpm() {
                return revealEcpm;
            }

            public boolean isShakeStatus() {
                return shakeStatus;
            }

            public void setShakeStatus(boolean shakeStatus) {
                this.shakeStatus = shakeStatus;
            }

            public String getVAdPosId() {
                return vAdPosId;
            }

            /**
             * Does not reset recordShowCountKey. Moving vAdPosId between empty and non-empty also
             * leaves the old branch's key in the cache.
             */
            public void setVAdPosId(String vAdPosId) {
                this.vAdPosId = vAdPosId;
            }

            public String getCpAdPosId() {
                return cpAdPosId;
            }

            public int getProperty() {
                return property;
            }

            public int getAdPositionType() {
                return adPositionType;
            }

            public String getCrowdId() {
                return crowdId;
            }

            public String getAdTypeName() {
                return adTypeName;
            }

            public String getAdPosName() {
                return adPosName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public String getAdName() {
                return adName;
            }

            public String getStgName() {
                return stgName;
            }

            public String getAdPositionTypeName() {
                return adPositionTypeName;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getStgId() {
                return stgId;
            }

            public void setUseIcon(boolean useIcon) {
                this.useIcon = useIcon;
            }

            public boolean isUseIcon() {
                return useIcon;
            }

            /**
             * A nonzero value here, together with a non-default ecpmLimit, is what lets
             * getRecordShowCountKey return a key. Setting it back to 0 hides the cached key
             * without clearing it.
             */
            public void setMaxShowCount(int maxShowCount) {
                this.maxShowCount = maxShowCount;
            }

            public int getMaxShowCount() {
                return maxShowCount;
            }

            /**
             * Integer.MAX_VALUE is the "not set" value that getRecordShowCountKey checks. Any
             * other value, including 0 or a negative one, counts as a real limit.
             */
            public void setEcpmLimit(int ecpmLimit) {
                this.ecpmLimit = ecpmLimit;
            }

            public int getEcpmLimit() {
                return ecpmLimit;
            }

            /**
             * Replaces or clears the cached key. A value set here is returned only while
             * maxShowCount is nonzero and ecpmLimit is not Integer.MAX_VALUE; passing null makes
             * the next qualifying call rebuild the key from the current fields.
             */
            public void setRecordShowCountKey(String recordShowCountKey) {
                this.recordShowCountKey = recordShowCountKey;
            }

            public void setMultiLvPrice(boolean multiLvPrice) {
                this.multiLvPrice = multiLvPrice;
            }

            public boolean isMultiLvPrice() {
                return multiLvPrice;
            }

            @Deprecated
            public void setUseModule(boolean useModule) {
                this.useModule = useModule;
            }

            @Deprecated
            public boolean isUseModule() {
                return useModule;
            }

            /**
             * No range check, matching the bean's setter; any int is stored.
             */
            public void setMuted(int muted) {
                this.muted = muted;
            }

            public boolean isOpenShare() {
                return openShare;
            }

            public void setOpenShare(boolean openShare) {
                this.openShare = openShare;
            }

            public int getMuted() {
                return muted;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public void setAdPosName(String adPosName) {
                this.adPosName = adPosName;
            }

            public void setAdPositionType(int adPositionType) {
                this.adPositionType = adPositionType;
            }

            public void setAdPositionTypeName(String adPositionTypeName) {
                this.adPositionTypeName = adPositionTypeName;
            }

            public void setAdTypeName(String adTypeName) {
                this.adTypeName = adTypeName;
            }

            public void setCpAdPosId(String cpAdPosId) {
                this.cpAdPosId = cpAdPosId;
            }

            /**
             * Like the other key parts, changing crowdId leaves a cached recordShowCountKey
             * untouched.
             */
            public void setCrowdId(String crowdId) {
                this.crowdId = crowdId;
            }

            public void setProperty(int property) {
                this.property = property;
            }

            /**
             * The only way parentBestWaiting changes, since it has no JSON key.
             */
            public void setParentBestWaiting(long parentBestWaiting) {
                this.parentBestWaiting = parentBestWaiting;
            }

            public void setPriorityS(int priorityS) {
                this.priorityS = priorityS;
            }

            public void setVadPosName(String vadPosName) {
                this.vadPosName = vadPosName;
            }

            public void setWeightL(int weightL) {
                this.weightL = weightL;
            }

            public void setStgId(String stgId) {
                this.stgId = stgId;
            }

            public void setStgName(String stgName) {
                this.stgName = stgName;
            }

            public void setScreenAdCountDown(int screenAdCountDown) {
                this.screenAdCountDown = screenAdCountDown;
            }

            /**
             * equals calls this on the other object. If a subclass overrides it to require its own
             * type, equality fails in both directions against a plain item, which keeps equals
             * symmetric.
             */
            protected boolean canEqual(Object other) {
                return other instanceof PositionConfigItem;
            }

            /**
             * Checks primitives first, then boxed and String fields with a null-safe equals, and
             * returns false at the first difference. It covers the same fields as hashCode, so
             * equal items hash equally.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof PositionConfigBean.PositionConfigItem)) return false;
                final PositionConfigBean.PositionConfigItem other = (PositionConfigBean.PositionConfigItem) o;
                // Runs canEqual on the other object; without this step a subclass instance could
                // equal a plain item one way but not the other.
                if (!other.canEqual((Object) this)) return false;
                if (this.isUseModule() != other.isUseModule()) return false;
                if (this.getAdPositionType() != other.getAdPositionType()) return false;
                if (this.getAdType() != other.getAdType()) return false;
                if (this.getAdStyle() != other.getAdStyle()) return false;
                if (this.getErrorClickRate() != other.getErrorClickRate()) return false;
                if (this.getScreenAdCountDown() != other.getScreenAdCountDown()) return false;
                if (this.getBestWaiting() != other.getBestWaiting()) return false;
                if (this.getParentBestWaiting() != other.getParentBestWaiting()) return false;
                if (this.getPriorityS() != other.getPriorityS()) return false;
                if (this.getWeightL() != other.getWeightL()) return false;
                if (this.isMultiLvPrice() != other.isMultiLvPrice()) return false;
                if (this.isUseIcon() != other.isUseIcon()) return false;
                if (this.getMaxShowCount() != other.getMaxShowCount()) return false;
                if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
                if (this.getProperty() != other.getProperty()) return false;
                if (this.getMuted() != other.getMuted()) return false;
                if (this.isOpenShare() != other.isOpenShare()) return false;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // the == used for the int and long fields above.
                if (Double.compare(this.getRevealEcpm(), other.getRevealEcpm()) != 0) return false;
                if (this.isShakeStatus() != other.isShakeStatus()) return false;
                final Object this$thirdEcpm = this.getThirdEcpm();
                final Object other$thirdEcpm = other.getThirdEcpm();
                // A null thirdEcpm equals only another null; otherwise Double.equals decides, with
                // the same NaN and signed-zero rules as Double.compare.
                if (this$thirdEcpm == null ? other$thirdEcpm != null : !this$thirdEcpm.equals(other$thirdEcpm))
                    return false;
                final Object this$adProductID = this.getAdProductID();
                final Object other$adProductID = other.getAdProductID();
                if (this$adProductID == null ? other$adProductID != null : !this$adProductID.equals(other$adProductID))
                    return false;
                final Object this$adPositionID = this.getAdPositionID();
                final Object other$adPositionID = other.getAdPositionID();
                if (this$adPositionID == null ? other$adPositionID != null : !this$adPositionID.equals(other$adPositionID))
                    return false;
                final Object this$vAdPosId = this.getVAdPosId();
                final Object other$vAdPosId = other.getVAdPosId();
                if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
                    return false;
                final Object this$vadPosName = this.getVadPosName();
                final Object other$vadPosName = other.getVadPosName();
                if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
                    return false;
                final Object this$stgId = this.getStgId();
                final Object other$stgId = other.getStgId();
                if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) return false;
                final Object this$stgName = this.getStgName();
                final Object other$stgName = other.getStgName();
                if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
                    return false;
                final Object this$crowdId = this.getCrowdId();
                final Object other$crowdId = other.getCrowdId();
                if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
                    return false;
                final Object this$moduleId = this.getModuleId();
                final Object other$moduleId = other.getModuleId();
                if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
                    return false;
                final Object this$moduleName = this.getModuleName();
                final Object other$moduleName = other.getModuleName();
                if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                    return false;
                final Object this$cpAdPosId = this.getCpAdPosId();
                final Object other$cpAdPosId = other.getCpAdPosId();
                if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
                    return false;
                final Object this$adPosName = this.getAdPosName();
                final Object other$adPosName = other.getAdPosName();
                if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
                    return false;
                final Object this$adPositionTypeName = this.getAdPositionTypeName();
                final Object other$adPositionTypeName = other.getAdPositionTypeName();
                if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
                    return false;
                final Object this$adPlatform = this.getAdPlatform();
                final Object other$adPlatform = other.getAdPlatform();
                if (this$adPlatform == null ? other$adPlatform != null : !this$adPlatform.equals(other$adPlatform))
                    return false;
                final Object this$adId = this.getAdId();
                final Object other$adId = other.getAdId();
                if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
                final Object this$adName = this.getAdName();
                final Object other$adName = other.getAdName();
                if (this$adName == null ? other$adName != null : !this$adName.equals(other$adName))
                    return false;
                final Object this$adTypeName = this.getAdTypeName();
                final Object other$adTypeName = other.getAdTypeName();
                if (this$adTypeName == null ? other$adTypeName != null : !this$adTypeName.equals(other$adTypeName))
                    return false;
                // Both keys come from getRecordShowCountKey, which may build and cache a key on
                // either object during this call. It returns null for any item whose show cap or
                // ecpm limit is at its default, so such items are never told apart by a stored
                // key.
                final Object this$recordShowCountKey = this.getRecordShowCountKey();
                final Object other$recordShowCountKey = other.getRecordShowCountKey();
                if (this$recordShowCountKey == null ? other$recordShowCountKey != null : !this$recordShowCountKey.equals(other$recordShowCountKey))
                    return false;
                return true;
            }

            /**
             * Starting from 1, each value is added after the running total is multiplied by 59,
             * with true counted as 79, false as 97 and null as 43. For example, useModule false
             * gives 1*59+97 = 156 after the first step. int overflow simply wraps.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + (this.isUseModule() ? 79 : 97);
                result = result * PRIME + this.getAdPositionType();
                result = result * PRIME + this.getAdType();
                result = result * PRIME + this.getAdStyle();
                result = result * PRIME + this.getErrorClickRate();
                result = result * PRIME + this.getScreenAdCountDown();
                final long $bestWaiting = this.getBestWaiting();
                // Folds the long to an int by XORing its upper 32 bits into the lower ones, so
                // values that differ only in the high half still hash differently.
                result = result * PRIME + (int) ($bestWaiting >>> 32 ^ $bestWaiting);
                final long $parentBestWaiting = this.getParentBestWaiting();
                result = result * PRIME + (int) ($parentBestWaiting >>> 32 ^ $parentBestWaiting);
                result = result * PRIME + this.getPriorityS();
                result = result * PRIME + this.getWeightL();
                result = result * PRIME + (this.isMultiLvPrice() ? 79 : 97);
                result = result * PRIME + (this.isUseIcon() ? 79 : 97);
                result = result * PRIME + this.getMaxShowCount();
                result = result * PRIME + this.getEcpmLimit();
                result = result * PRIME + this.getProperty();
                result = result * PRIME + this.getMuted();
                result = result * PRIME + (this.isOpenShare() ? 79 : 97);
                // doubleToLongBits gives the raw IEEE 754 bits of revealEcpm, which are folded
                // like the long fields; 0.0 contributes 0.
                final long $revealEcpm = Double.doubleToLongBits(this.getRevealEcpm());
                result = result * PRIME + (int) ($revealEcpm >>> 32 ^ $revealEcpm);
                result = result * PRIME + (this.isShakeStatus() ? 79 : 97);
                final Object $thirdEcpm = this.getThirdEcpm();
                result = result * PRIME + ($thirdEcpm == null ? 43 : $thirdEcpm.hashCode());
                final Object $adProductID = this.getAdProductID();
                result = result * PRIME + ($adProductID == null ? 43 : $adProductID.hashCode());
                final Object $adPositionID = this.getAdPositionID();
                result = result * PRIME + ($adPositionID == null ? 43 : $adPositionID.hashCode());
                final Object $vAdPosId = this.getVAdPosId();
                result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
                final Object $vadPosName = this.getVadPosName();
                result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
                final Object $stgId = this.getStgId();
                result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
                final Object $stgName = this.getStgName();
                result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
                final Object $crowdId = this.getCrowdId();
                result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
                final Object $moduleId = this.getModuleId();
                result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
                final Object $moduleName = this.getModuleName();
                result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
                final Object $cpAdPosId = this.getCpAdPosId();
                result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
                final Object $adPosName = this.getAdPosName();
                result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
                final Object $adPositionTypeName = this.getAdPositionTypeName();
                result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
                final Object $adPlatform = this.getAdPlatform();
                result = result * PRIME + ($adPlatform == null ? 43 : $adPlatform.hashCode());
                final Object $adId = this.getAdId();
                result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
                final Object $adName = this.getAdName();
                result = result * PRIME + ($adName == null ? 43 : $adName.hashCode());
                final Object $adTypeName = this.getAdTypeName();
                result = result * PRIME + ($adTypeName == null ? 43 : $adTypeName.hashCode());
                // Like equals, this call can fill the record key cache. An item changed after it
                // is put in a HashSet, or used as a HashMap key, is then looked up under a
                // different hash.
                final Object $recordShowCountKey = this.getRecordShowCountKey();
                result = result * PRIME + ($recordShowCountKey == null ? 43 : $recordShowCountKey.hashCode());
                return result;
            }
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean's
         * isEmpty, equals and hashCode.
         */
        public ArrayList<PositionConfigItem> getAdConfig() {
            return adConfig;
        }

        /**
         * Stores the given list reference. null is accepted, and isEmpty then counts this list as
         * size 0.
         */
        public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
            this.adConfig = adConfig;
        }

        public ArrayList<PositionConfigItem> getBidConfigs() {
            return bidConfigs;
        }

        /**
         * Same contract as setAdConfig: the reference is kept and null is allowed.
         */
        public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
            this.bidConfigs = bidConfigs;
        }

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }

        public String getAdPoolName() {
            return adPoolName;
        }

        public void setAdPoolName(String adPoolName) {
            this.adPoolName = adPoolName;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(int intervalTime) {
            this.intervalTime = intervalTime;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAudienceId() {
            return audienceId;
        }

        public void setAudienceId(String audienceId) {
            this.audienceId = audienceId;
        }

        public boolean isEnableCache() {
            return enableCache;
        }

        public void setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public boolean isCacheEmptyAutoPush() {
            return cacheEmptyAutoPush;
        }

        public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
            this.cacheEmptyAutoPush = cacheEmptyAutoPush;
        }

        public boolean isCacheNotEmptyAutoBidding() {
            return cacheNotEmptyAutoBidding;
        }

        public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
            this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
        }

        public boolean isEnableCacheHighEcpmAdPool() {
            return enableCacheHighEcpmAdPool;
        }

        public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
            this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
        }

        /**
         * isCache and setCache wrap the field named isCache; the boolean accessor drops the "is"
         * prefix from the field name only once.
         */
        public boolean isCache() {
            return isCache;
        }

        public void setCache(boolean cache) {
            isCache = cache;
        }

        /**
         * Returns the position-level limit, which no code in this class reads apart from equals,
         * hashCode and toString.
         */
        @Deprecated
        public int getShowLimit() {
            return showLimit;
        }

        @Deprecated
        public void setShowLimit(int showLimit) {
            this.showLimit = showLimit;
        }

        @Deprecated
        public int getEcpmLimit() {
            return ecpmLimit;
        }

        @Deprecated
        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public boolean isUsePreStg() {
            return usePreStg;
        }

        public void setUsePreStg(boolean usePreStg) {
            this.usePreStg = usePreStg;
        }

        public boolean isLocalCacheConfig() {
            return isLocalCacheConfig;
        }

        public void setLocalCacheConfig(boolean localCacheConfig) {
            isLocalCacheConfig = localCacheConfig;
        }


        /**
         * True only when both lists are null or empty. For example, adConfig null with two
         * bidConfigs items gives sizes 0 and 2, so the result is false; the items' contents are
         * not inspected.
         */
        public boolean isEmpty() {
            int adSize = adConfig != null ? adConfig.size() : 0;
            int bidSize = bidConfigs != null ? bidConfigs.size() : 0;
            return adSize == 0 && bidSize == 0;
        }

        public String getLimitStg() {
            return limitStg;
        }

        public void setLimitStg(String limitStg) {
            this.limitStg = limitStg;
        }

        /**
         * Returns the stored list or null; callers must check for null before iterating.
         */
        public List<String> getLimitPlatform() {
            return limitPlatform;
        }

        public void setLimitPlatform(List<String> limitPlatform) {
            this.limitPlatform = limitPlatform;
        }

        public List<String> getLimitAdId() {
            return limitAdId;
        }

        public void setLimitAdId(List<String> limitAdId) {
            this.limitAdId = limitAdId;
        }

        /**
         * Follows the item's equals pattern. adConfig and bidConfigs are compared with
         * ArrayList.equals, element by element in order, so the same items in a different order
         * make two beans unequal. Each element check runs the item equals, which can fill the
         * items' key caches.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PositionConfigBean)) return false;
            final PositionConfigBean other = (PositionConfigBean) o;
            // Symmetry guard, the same as in the item: the other object's canEqual must accept
            // this one.
            if (!other.canEqual((Object) this)) return false;
            if (this.getIntervalTime() != other.getIntervalTime()) return false;
            if (this.getAdPositionType() != other.getAdPositionType()) return false;
            if (this.isCacheEmptyAutoPush() != other.isCacheEmptyAutoPush()) return false;
            if (this.isCacheNotEmptyAutoBidding() != other.isCacheNotEmptyAutoBidding()) return false;
            if (this.isEnableCache() != other.isEnableCache()) return false;
            if (this.isEnableCacheHighEcpmAdPool() != other.isEnableCacheHighEcpmAdPool()) return false;
            if (this.isCache() != other.isCache()) return false;
            if (this.getShowLimit() != other.getShowLimit()) return false;
            if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
            if (this.isUsePreStg() != other.isUsePreStg()) return false;
            if (this.isLocalCacheConfig() != other.isLocalCacheConfig()) return false;
            if (this.getMuted() != other.getMuted()) return false;
            final Object this$adConfig = this.getAdConfig();
            final Object other$adConfig = other.getAdConfig();
            // A null list equals only another null list. An empty list and a null list are
            // therefore unequal here, even though isEmpty treats them alike.
            if (this$adConfig == null ? other$adConfig != null : !this$adConfig.equals(other$adConfig))
                return false;
            final Object this$bidConfigs = this.getBidConfigs();
            final Object other$bidConfigs = other.getBidConfigs();
            if (this$bidConfigs == null ? other$bidConfigs != null : !this$bidConfigs.equals(other$bidConfigs))
                return false;
            final Object this$adPoolId = this.getAdPoolId();
            final Object other$adPoolId = other.getAdPoolId();
            if (this$adPoolId == null ? other$adPoolId != null : !this$adPoolId.equals(other$adPoolId))
                return false;
            final Object this$adPoolName = this.getAdPoolName();
            final Object other$adPoolName = other.getAdPoolName();
            if (this$adPoolName == null ? other$adPoolName != null : !this$adPoolName.equals(other$adPoolName))
                return false;
            final Object this$stgId = this.getStgId();
            final Object other$stgId = other.getStgId();
            if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) return false;
            final Object this$stgName = this.getStgName();
            final Object other$stgName = other.getStgName();
            if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
                return false;
            final Object this$crowdId = this.getCrowdId();
            final Object other$crowdId = other.getCrowdId();
            if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId)) return false;
            final Object this$moduleId = this.getModuleId();
            final Object other$moduleId = other.getModuleId();
            if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
                return false;
            final Object this$moduleName = this.getModuleName();
            final Object other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                return false;
            final Object this$vAdPosId = this.getVAdPosId();
            final Object other$vAdPosId = other.getVAdPosId();
            if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
                return false;
            final Object this$vadPosName = this.getVadPosName();
            final Object other$vadPosName = other.getVadPosName();
            if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
                return false;
            final Object this$cpAdPosId = this.getCpAdPosId();
            final Object other$cpAdPosId = other.getCpAdPosId();
            if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
                return false;
            final Object this$audienceId = this.getAudienceId();
            final Object other$audienceId = other.getAudienceId();
            if (this$audienceId == null ? other$audienceId != null : !this$audienceId.equals(other$audienceId))
                return false;
            final Object this$adPositionTypeName = this.getAdPositionTypeName();
            final Object other$adPositionTypeName = other.getAdPositionTypeName();
            if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
                return false;
            final Object this$adPosName = this.getAdPosName();
            final Object other$adPosName = other.getAdPosName();
            if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
                return false;
            final Object this$limitStg = this.getLimitStg();
            final Object other$limitStg = other.getLimitStg();
            if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
                return false;
            final Object this$limitPlatform = this.getLimitPlatform();
            final Object other$limitPlatform = other.getLimitPlatform();
            if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
                return false;
            final Object this$limitAdId = this.getLimitAdId();
            final Object other$limitAdId = other.getLimitAdId();
            if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
                return false;
            return true;
        }

        /**
         * Base check used by equals. A subclass narrows it by overriding it, and should then
         * override equals and hashCode as well.
         */
        protected boolean canEqual(Object other) {
            return other instanceof PositionConfigBean;
        }

        /**
         * Covers the same fields as equals, with the same 59, 79, 97 and 43 constants. List hashes
         * come from ArrayList.hashCode, which combines each item's hashCode in order; for example,
         * intervalTime 30 gives 1*59+30 = 89 after the first step.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getIntervalTime();
            result = result * PRIME + this.getAdPositionType();
            result = result * PRIME + (this.isCacheEmptyAutoPush() ? 79 : 97);
            result = result * PRIME + (this.isCacheNotEmptyAutoBidding() ? 79 : 97);
            result = result * PRIME + (this.isEnableCache() ? 79 : 97);
            result = result * PRIME + (this.isEnableCacheHighEcpmAdPool() ? 79 : 97);
            result = result * PRIME + (this.isCache() ? 79 : 97);
            result = result * PRIME + this.getShowLimit();
            result = result * PRIME + this.getEcpmLimit();
            result = result * PRIME + (this.isUsePreStg() ? 79 : 97);
            result = result * PRIME + (this.isLocalCacheConfig() ? 79 : 97);
            result = result * PRIME + this.getMuted();
            final Object $adConfig = this.getAdConfig();
            // Hashing adConfig calls each item's hashCode, which may fill that item's record key
            // cache.
            result = result * PRIME + ($adConfig == null ? 43 : $adConfig.hashCode());
            final Object $bidConfigs = this.getBidConfigs();
            result = result * PRIME + ($bidConfigs == null ? 43 : $bidConfigs.hashCode());
            final Object $adPoolId = this.getAdPoolId();
            result = result * PRIME + ($adPoolId == null ? 43 : $adPoolId.hashCode());
            final Object $adPoolName = this.getAdPoolName();
            result = result * PRIME + ($adPoolName == null ? 43 : $adPoolName.hashCode());
            final Object $stgId = this.getStgId();
            result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
            final Object $stgName = this.getStgName();
            result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
            final Object $crowdId = this.getCrowdId();
            result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
            final Object $moduleId = this.getModuleId();
            result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
            final Object $moduleName = this.getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            final Object $vAdPosId = this.getVAdPosId();
            result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
            final Object $vadPosName = this.getVadPosName();
            result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
            final Object $cpAdPosId = this.getCpAdPosId();
            result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
            final Object $audienceId = this.getAudienceId();
            result = result * PRIME + ($audienceId == null ? 43 : $audienceId.hashCode());
            final Object $adPositionTypeName = this.getAdPositionTypeName();
            result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
            final Object $adPosName = this.getAdPosName();
            result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
            final Object $limitStg = this.getLimitStg();
            result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
            final Object $limitPlatform = this.getLimitPlatform();
            result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
            final Object $limitAdId = this.getLimitAdId();
            result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
            return result;
        }

    }
