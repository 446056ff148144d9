/*
 * Persists ad configuration and show-count caches as fastjson strings in stores obtained from
 * AdLoadStats.getMmkv, under the key constants below. Save methods serialize and swallow any
 * exception. Most load methods parse the stored string and, when parsing throws, report a
 * CacheErrorBean with the raw text through AdStatisticsReporter2 instead of throwing. Most data
 * shares the cacheStoreName store, while per-position configs use their own store keyed by
 * position id. The three show-count loaders never return null, so callers can change the maps and
 * hand the object back to the matching save method.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.CacheErrorBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdLoadStats;
import unnamed.AdStatisticsReporter2;
import unnamed.RsaHelper;

public class AdCacheStore {

    /**
     * Store name shared by every method here except the position-config and string-map pairs.
     */
    public static final String cacheStoreName = StringDecoder.decode("");

    public static final String blankKey = StringDecoder.decode("");

    /**
     * Each show-count load/save pair below reads and writes the same one of these keys in the
     * cacheStoreName store.
     */
    public static final String adPositionShowCacheKey = StringDecoder.decode("");
    public static final String typeShowCacheKey = StringDecoder.decode("");
    public static final String sourceShowCacheKey = StringDecoder.decode("");
    /**
     * Store holding one JSON entry per position id, written by savePositionConfig and read by
     * loadPositionConfig.
     */
    private static final transient String positionConfigStoreName = StringDecoder.decode("");
    private static final String globalConfigKey = StringDecoder.decode("");
    private static final String globalConfigCacheKey = StringDecoder.decode("");
    private static final String stringMapKey = StringDecoder.decode("");
    private static final String adSourceIdConfigKey = StringDecoder.decode("");
    private static final String highEcpmPositionConfigKey = StringDecoder.decode("");

    /**
     * Stores the result of RsaHelper.decrypt on the given text, not the text itself, so
     * loadAdSourceIdConfigMap later parses the decrypted form. Null or empty input is ignored, and
     * a failure while decrypting skips the write.
     */
    public static void saveAdSourceIdConfigJson(String adSourceIdConfigJson) {
        if (!TextUtils.isEmpty(adSourceIdConfigJson)) {
            try {
                String strInfo = adSourceIdConfigJson;
                strInfo = RsaHelper.decrypt(strInfo);
                AdLoadStats.getMmkv(cacheStoreName).encode(adSourceIdConfigKey, strInfo);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Maps upper-cased platform to config and skips entries with a null platform. When two entries
     * share a platform ignoring case, the later one wins: "csj" then "CSJ" leave a single key
     * "CSJ" holding the second entry. Never returns null. A missing or unparsable value yields an
     * empty map, and no error is reported.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigMap() {
        Map<String, AdSourceIDConfig> resultMap = new HashMap<>();
        try {
            String adSourceIdConfigJson = AdLoadStats.getMmkv(cacheStoreName).decodeString(adSourceIdConfigKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(adSourceIdConfigJson, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    if (config.platform != null) {
                        resultMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return resultMap;
    }


    /**
     * Overwrites the stored bean with its JSON form. Failures are dropped silently.
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean config) {
        try {
            String strInfo = JSON.toJSONString(config);
            AdLoadStats.getMmkv(cacheStoreName).encode(highEcpmPositionConfigKey, strInfo);
        } catch (Exception ignored) {
        }
    }

    /**
     * When parsing throws, it reports a CacheErrorBean holding the raw stored text and returns
     * null, so callers must handle null.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean result = null;
        String strInfo = null;
        try {
            strInfo = AdLoadStats.getMmkv(cacheStoreName).decodeString(highEcpmPositionConfigKey, null);
            result = JSON.parseObject(strInfo, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = strInfo;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        return result;
    }

    /**
     * A null config, or one with no configs, is ignored, so an empty config never replaces a
     * stored one. The bean is saved under globalConfigKey. A GlobalConfigCache built from it is
     * then saved under globalConfigCacheKey, and that second entry is what isGlobalConfigExpired
     * reads.
     */
    public static void saveGlobalConfig(GlobalConfigBean config) {
        if (config == null || config.configs == null || config.configs.isEmpty()) {
            return;
        }
        try {
            String strInfo = JSON.toJSONString(config);
            AdLoadStats.getMmkv(cacheStoreName).encode(globalConfigKey, strInfo);
        } catch (Exception ignored) {
        }

        if (config.configs == null || config.configs.isEmpty()) {
            return;
        }

        // 缓存GlobalConfigCache
        GlobalConfigCache globalConfigCache = new GlobalConfigCache(config);
        try {
            String json = JSON.toJSONString(globalConfigCache);
            AdLoadStats.getMmkv(cacheStoreName).encode(globalConfigCacheKey, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * A missing or unparsable GlobalConfigCache counts as expired. Otherwise the answer comes from
     * GlobalConfigCache.isExpired. Parse failures here are not reported.
     */
    public static boolean isGlobalConfigExpired() {
        GlobalConfigCache globalConfigCache = null;
        try {
            String adPositionCacheCountJsonStr = AdLoadStats.getMmkv(cacheStoreName).decodeString(globalConfigCacheKey);
            globalConfigCache = JSON.parseObject(adPositionCacheCountJsonStr, GlobalConfigCache.class);
        } catch (Exception ignored) {
        }
        return globalConfigCache == null || globalConfigCache.isExpired();
    }

    /**
     * Writes the whole map as one JSON object, replacing any earlier map. loadStringMap reads it
     * back from the same store and key.
     */
    public static void saveStringMap(Map<String, String> stringMap) {
        try {
            String strInfo = JSON.toJSONString(stringMap);
            // 以同一个key作为存储名和键
            AdLoadStats.getMmkv(stringMapKey).encode(stringMapKey, strInfo);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each position id is its own key in the position-config store, so saving one position leaves
     * the others untouched.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        try {
            String strInfo = JSON.toJSONString(config);
            AdLoadStats.getMmkv(positionConfigStoreName).encode(positionId, strInfo);
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取广告位展示次数
     */
    @NonNull
    public static AdPositionShowCountCache loadAdPositionShowCache() {
        AdPositionShowCountCache adPositionShowCountCache = null;
        String adPositionCacheCountJsonStr = null;
        try {
            adPositionCacheCountJsonStr = AdLoadStats.getMmkv(cacheStoreName).decodeString(adPositionShowCacheKey);
            // An empty stored string is not parsed and falls through to the fresh cache below.
            if (!TextUtils.isEmpty(adPositionCacheCountJsonStr)) {
                adPositionShowCountCache = JSON.parseObject(adPositionCacheCountJsonStr, AdPositionShowCountCache.class);
            }
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = adPositionCacheCountJsonStr;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        // Missing, empty or unparsable data yields a fresh cache stamped with the current time, so
        // the result is never null, as @NonNull states.
        if (adPositionShowCountCache == null) {
            adPositionShowCountCache = new AdPositionShowCountCache();
            adPositionShowCountCache.creationTime = System.currentTimeMillis();
            adPositionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field still gets an empty map, so callers can update
        // counts without null checks.
        if (adPositionShowCountCache.adPositionCurrentShowCountMap == null) {
            adPositionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return adPositionShowCountCache;
    }

    /**
     * 保存广告位展示次数
     */
    public static void saveAdPositionShowCache(AdPositionShowCountCache adPositionShowCountCache) {
        try {
            // Serializes the given cache, creationTime included, over the previous entry. Nothing
            // is merged with the stored counts.
            AdLoadStats.getMmkv(cacheStoreName).encode(adPositionShowCacheKey, JSON.toJSONString(adPositionShowCountCache));
        } catch (Exception ignored) {
        }
    }


    /**
     * 获取广告类型展示次数
     */
    public static TypeShowCountCache loadTypeShowCache() {
        TypeShowCountCache typeShowCountCache = null;
        String typeShowCountCacheJsonStr = null;
        try {
            typeShowCountCacheJsonStr = AdLoadStats.getMmkv(cacheStoreName).decodeString(typeShowCacheKey);
            typeShowCountCache = JSON.parseObject(typeShowCountCacheJsonStr, TypeShowCountCache.class);
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = typeShowCountCacheJsonStr;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        // Same fallback as the position cache: a fresh cache with the current creationTime and all
        // three maps empty.
        if (typeShowCountCache == null) {
            typeShowCountCache = new TypeShowCountCache();
            typeShowCountCache.creationTime = System.currentTimeMillis();
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own, since stored JSON may lack any one of the three fields.
        if (typeShowCountCache.todayTypeShowCountMap == null) {
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (typeShowCountCache.totalTypeShowCountMap == null) {
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (typeShowCountCache.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return typeShowCountCache;
    }

    /**
     * 保存广告类型展示次数
     */
    public static void saveTypeShowCache(TypeShowCountCache typeShowCountCache) {
        try {
            AdLoadStats.getMmkv(cacheStoreName).encode(typeShowCacheKey, JSON.toJSONString(typeShowCountCache));
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取广告源展示次数
     */
    public static SourceShowCountCache loadSourceShowCache() {
        SourceShowCountCache sourceShowCountCache = null;
        String sourceShowCountCacheJsonStr = null;
        try {
            sourceShowCountCacheJsonStr = AdLoadStats.getMmkv(cacheStoreName).decodeString(sourceShowCacheKey);
            sourceShowCountCache = JSON.parseObject(sourceShowCountCacheJsonStr, SourceShowCountCache.class);
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = sourceShowCountCacheJsonStr;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        // The fallback and field repair mirror loadAdPositionShowCache, so this result is never
        // null either.
        if (sourceShowCountCache == null) {
            sourceShowCountCache = new SourceShowCountCache();
            sourceShowCountCache.creationTime = System.currentTimeMillis();
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCountCache.todaySourcesShowCountMap == null) {
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return sourceShowCountCache;
    }

    /**
     * 保存广告源展示次数
     */
    public static void saveSourceShowCache(SourceShowCountCache sourceShowCountCache) {
        try {
            AdLoadStats.getMmkv(cacheStoreName).encode(sourceShowCacheKey, JSON.toJSONString(sourceShowCountCache));
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads back what saveGlobalConfig stored. When parsing throws, it reports the raw text and
     * returns null.
     */
    public static GlobalConfigBean loadGlobalConfig() {
        GlobalConfigBean config = null;
        String strInfo = null;
        try {
            strInfo = AdLoadStats.getMmkv(cacheStoreName).decodeString(globalConfigKey, null);
            config = JSON.parseObject(strInfo, GlobalConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = strInfo;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        return config;
    }

    public static Map<String, String> loadStringMap() {
        Map<String, String> result = null;
        String strInfo = null;
        try {
            String strKey = stringMapKey;
            // Store name and key are the same value, matching saveStringMap.
            strInfo = AdLoadStats.getMmkv(strKey).decodeString(strKey, null);
            // The anonymous TypeReference keeps the generic type, so the result is a HashMap of
            // string values.
            result = JSON.parseObject(strInfo, new TypeReference<HashMap<String, String>>() {
            });

        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.content = strInfo;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        return result;
    }


    /**
     * When no entry exists for positionId, it returns null at once without reporting an error. A
     * parse failure reports the position id and raw text, then also returns null.
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        PositionConfigBean config = null;
        String strInfo = null;
        try {
            strInfo = AdLoadStats.getMmkv(positionConfigStoreName).decodeString(positionId, null);
            if (strInfo == null) {
                return null;
            }
            config = JSON.parseObject(strInfo, PositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            errorBean.positionId = positionId;
            errorBean.content = strInfo;
            errorBean.errorType = StringDecoder.decode("");
            AdStatisticsReporter2.reportAdObject(errorBean);
        }
        // Only a successfully parsed bean gets setCache(true).
        if (config != null) {
            config.setCache(true);
        }
        return config;
    }


    /**
     * 广告位展示次数
     */
    public static class AdPositionShowCountCache {
        /**
         * 当前计数Map, <AdPosId, 广告位当前展示总次数>
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        /**
         * 创建当前缓存的时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * 广告类型展示次数
     */
    public static class TypeShowCountCache {
        /**
         * 当日计数Map, <adType, 广告类型当日展示总次数>
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * 当日计数Map, <adType, 广告类型当日展示总次数>, 除去Bingomobi广告源
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        /**
         * 总计数Map, <adType, 广告类型总展示总次数>
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * 创建当前缓存的时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告源展示次数
     */
    public static class SourceShowCountCache {
        /**
         * 当日计数Map, <adSource, 广告源当日展示总次数>
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        /**
         * 创建当前缓存的时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
