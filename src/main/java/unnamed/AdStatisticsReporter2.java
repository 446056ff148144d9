/*
 * Builds advertising statistics events and dispatches them. A single lazily created instance takes
 * a snapshot of device attributes once, at construction, and keeps it in an unmodifiable map.
 * Those attributes are OS version, brand, model, app version, screen size and Android ID. Each
 * static report method assembles an event-specific org.json object from a StatisticsAdBean or
 * AdStatsBean, mostly through shared helpers that add position fields, ad fields, limit fields and
 * the bean's own extra event data. The method then hands the object to sendEvent or
 * sendEventAndUpload, which merge it onto a copy of the device snapshot plus network type, city
 * and a timestamp and pass the result to AdRequestManager. JSONException is caught inside this
 * class, so a failed put either drops fields or drops the whole event, and never reaches callers.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdRequestManager;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsObject;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsProvider;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报广告数据
 */
public class AdStatisticsReporter2 {

    public static String statisticsTag = StringDecoder.decode("");


    /**
     * Table used by matchesErrorCode to decide whether a source-request result is worth reporting:
     * the key is an ad result code, the value is either one accepted message or several messages
     * joined by a separator. It is filled once in the static block below and only read afterwards,
     * so lookups need no locking.
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();
    /**
     * Per-instance snapshot built by the constructor and wrapped unmodifiable; buildEventJson
     * copies it into a fresh JSONObject for every event, so per-event fields never leak back into
     * this shared map.
     */
    private final Map<String, Object> deviceInfo;

    static {
        // Nine codes are registered here; code 200 maps to a literal empty string, and since
        // matchesErrorCode treats an empty entry as "any message matches", every result with code
        // 200 counts as a match regardless of its message text.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        errorMessages.put(200, "");
    }

    /**
     * Gathers device facts into a HashMap, writing several of them under two different keys each,
     * then freezes the map. Only InstanceHolder calls this, so it runs once per process and the
     * values, including screen size and rotation, reflect the moment of first use rather than
     * later changes.
     */
    AdStatisticsReporter2(ReportConfig config) {
        HashMap<String, Object> info = new HashMap<>();
        // osKey is whatever the outer NameUtils.putEntry call returns; the inner call's return
        // value is passed to it as the third argument, and both calls receive the same map being
        // built.
        String osKey = NameUtils.putEntry("", info,
                NameUtils.putEntry("", info, StringDecoder.decode(""), ""), "");
        String androidVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a decoded fallback so the OS version entries never
        // hold null; the same choice is repeated for the second key on the next line.
        info.put(osKey, androidVersion == null ? StringDecoder.decode("") : androidVersion);
        info.put(StringDecoder.decode(""), androidVersion == null ? StringDecoder.decode("") : androidVersion);
        // StatisticsDataAUtils.getDeviceInfo() is called twice, and each result is stored under
        // its own key, so two separate entries describe the device.
        info.put(StringDecoder.decode(""), StatisticsDataAUtils.getDeviceInfo());
        info.put(StringDecoder.decode(""), StatisticsDataAUtils.getDeviceInfo());
        info.put(StringDecoder.decode(""), Build.BRAND);
        String phoneModel = Build.MODEL;
        // TextUtils.isEmpty is true for both null and "", so a missing model takes the fallback
        // branch, which writes one decoded value under a key produced by putEntry; a present model
        // is trimmed and written under two keys.
        if (TextUtils.isEmpty(phoneModel)) {
            info.put(NameUtils.putEntry("", info, StringDecoder.decode(""), ""), StringDecoder.decode(""));
        } else {
            info.put(StringDecoder.decode(""), phoneModel.trim());
            info.put(StringDecoder.decode(""), phoneModel.trim());
        }
        // Looks up this application's own package; any failure, including a missing package, is
        // swallowed, so the three version entries are simply absent and construction still
        // completes.
        try {
            PackageInfo packageInfo = AdSdkManager.getApplication().getPackageManager()
                    .getPackageInfo(AdSdkManager.getApplication().getPackageName(), 0);
            info.put(StringDecoder.decode(""), packageInfo.versionName);
            info.put(StringDecoder.decode(""), packageInfo.versionCode);
            info.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignored) {
        }
        // Dimensions from the resources' DisplayMetrics act only as the fallback; the try block
        // below replaces them with the display's real size when the WindowManager path succeeds.
        DisplayMetrics displayMetrics = AdSdkManager.getApplication().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            // The service name is decoded at runtime and the result cast to WindowManager; a null
            // or wrong-typed result throws inside the try and sends control to the catch, which
            // stores the fallback dimensions instead.
            WindowManager windowManager = (WindowManager) AdSdkManager.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            // The rotation is passed with the real width and height to the StatisticsDataAUtils
            // width and height helpers, and their results, not the raw size, are what get stored
            // under the four screen keys.
            int displayRotation = display.getRotation();
            Point realSize = new Point();
            display.getRealSize(realSize);
            // The locals are overwritten before the helper calls, so if a helper throws, the catch
            // below writes the real size instead of the DisplayMetrics size; it writes the metrics
            // size only when the failure happens before this point.
            screenWidth = realSize.x;
            screenHeight = realSize.y;
            info.put(StringDecoder.decode(""), StatisticsDataAUtils.getScreenWidth(displayRotation, screenWidth, screenHeight));
            info.put(StringDecoder.decode(""), StatisticsDataAUtils.getScreenHeight(displayRotation, screenWidth, screenHeight));
            info.put(StringDecoder.decode(""), StatisticsDataAUtils.getScreenWidth(displayRotation, screenWidth, screenHeight));
            info.put(StringDecoder.decode(""), StatisticsDataAUtils.getScreenHeight(displayRotation, screenWidth, screenHeight));
        } catch (Exception ignored) {
            // Fallback path: the same four keys receive the unadjusted width and height, with no
            // rotation handling.
            info.put(StringDecoder.decode(""), screenWidth);
            info.put(StringDecoder.decode(""), screenHeight);
            info.put(StringDecoder.decode(""), screenWidth);
            info.put(StringDecoder.decode(""), screenHeight);
        }
        // The Android ID is stored under two keys only when it is non-empty; a null or empty ID
        // leaves both keys out of every event rather than sending an empty value.
        String androidId = Machine.getDeviceAndroidId(AdSdkManager.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            info.put(StringDecoder.decode(""), androidId);
            info.put(StringDecoder.decode(""), androidId);
        }

        // The product id from AdSdkManager and a fixed integer are included in every event through
        // the snapshot.
        info.put(StringDecoder.decode(""), AdSdkManager.getPrdid());
        info.put(StringDecoder.decode(""), 22941);
        // The key here again comes from nested NameUtils.putEntry calls, the inner result feeding
        // the outer one, and its value is a decoded constant.
        info.put(NameUtils.putEntry("", info,
                NameUtils.putEntry("", info, StringDecoder.decode(""), ""), ""), StringDecoder.decode(""));
        // The map is wrapped unmodifiable and assigned to a final field at the end, so code that
        // reaches the instance through InstanceHolder sees the complete map and cannot change it.
        Map<String, Object> finalInfo = Collections.unmodifiableMap(info);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        deviceInfo = finalInfo;
    }

    /**
     * Reading InstanceHolder.instance triggers the holder's class initialization on first use; the
     * JVM runs that initialization once and makes other threads wait for it, so every caller gets
     * the same instance without explicit locking.
     */
    private static AdStatisticsReporter2 getInstance() {
        AdStatisticsReporter2 result = InstanceHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;

    }

    /**
     * 写入广告加载结果的日志
     *
     * @param adBean 第三方广告信息
     */
    public static void reportAdEvent(StatisticsAdBean adBean, boolean success, int reqCount) {
        // A null bean produces no event at all; the method returns before building any JSON.
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        JSONObject extra = new JSONObject();
        try {
            // The success flag selects one of two decoded values, and the request count is written
            // as a string rather than a number, so receivers see it as text.
            extra.put(StringDecoder.decode(""), StringDecoder.decode(success ? "" : ""));
            extra.put(StringDecoder.decode(""), String.valueOf(reqCount));
            extra.put(StringDecoder.decode(""), adBean.getSourceId());
            extra.put(StringDecoder.decode(""), adBean.getPlacementId());
            extra.put(StringDecoder.decode(""), adBean.getAdEcpm());
            // Session id precedence: the request session id if non-empty, else the bean's session
            // id if non-empty, else an empty string, so the session key is present in every event
            // this method sends.
            if (!TextUtils.isEmpty(adBean.getReqSessionId())) {
                extra.put(StringDecoder.decode(""), adBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adBean.getSessionId())) {
                extra.put(StringDecoder.decode(""), adBean.getSessionId());
            } else {
                extra.put(StringDecoder.decode(""), "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean's own extra JSON is merged after the fixed fields, then the whole object goes
        // through sendEventAndUpload, which may also forward it to the third-party provider
        // depending on the event name.
        putEventData(extra, adBean);

        getInstance().sendEventAndUpload(StringDecoder.decode(""), extra);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 应用广告位级别的广告限制标记
     *
     * @param adBean         广告数据
     * @param positionConfig 广告位配置
     */
    public static void applyPositionLimits(StatisticsAdBean adBean, PositionConfigBean positionConfig) {
        // 脚本信息
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode("")).
                    append(positionConfig.getLimitStg()).
                    toString();
            // With a non-empty limit strategy the bean gets the strategy and limit type 7;
            // otherwise it gets limit type 0. The else branch changes only the type and leaves any
            // strategy string already on the bean as it was. Both arguments must be non-null,
            // since they are dereferenced without checks.
            adBean.setLimitStg(positionConfig.getLimitStg());
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }

        // 限制的广告ID列表
        if (positionConfig.getLimitAdId() != null && positionConfig.getLimitAdId().size() > 0) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode("")).
                        append(JSON.toJSONString(positionConfig.getLimitAdId())).
                        toString();
            }
            // The ad-id list is copied onto the bean only when it is non-null and non-empty; an
            // empty or missing list leaves the bean's earlier value in place.
            adBean.setLimitAdId(positionConfig.getLimitAdId());
        }

        // 限制的平台列表
        if (positionConfig.getLimitPlatform() != null && positionConfig.getLimitPlatform().size() > 0) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode("")).
                        append(JSON.toJSONString(positionConfig.getLimitPlatform())).
                        toString();
            }
            // Same rule for the platform list: copied only when non-empty, otherwise the bean
            // keeps what it had.
            adBean.setLimitPlatform(positionConfig.getLimitPlatform());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * @param guaAdBean 广告信息
     */
    public static void reportAdLoad(StatisticsAdBean guaAdBean) {
        // A null bean is ignored and nothing is sent.
        if (guaAdBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // putAdFields catches its own JSONException, so the puts below always run; a failure in
        // one of those later puts skips the rest, including the send, because the send is inside
        // the same try block.
        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(guaAdBean, params);

            // 请求数量
            params.put(StringDecoder.decode(""), guaAdBean.getUnitRequestNum());
            // 请求类型
            params.put(StringDecoder.decode(""), guaAdBean.getUnitRequestType());

            // 开始请求时间
            params.put(StringDecoder.decode(""), guaAdBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), guaAdBean.getFinishRequestTime());
            // The ad-pool position id is optional and is written only when non-null.
            if (guaAdBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), guaAdBean.getAdpoolAdposId());
            }
            // 点击耗时
            params.put(StringDecoder.decode(""), guaAdBean.getAdClickTake());
            // 是否安装了APP
            params.put(StringDecoder.decode(""), guaAdBean.isInstall());
            // Extra event data is merged last before sending, after all fixed load fields have
            // been written.
            putEventData(params, guaAdBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Serializes the object with fastjson, using a ClassSerializer built for its runtime class,
     * then parses the text back into an org.json object. A null argument fails at getClass(), and
     * a parse failure is caught with nothing sent. No putEventData merge or null guard applies on
     * this path.
     */
    public static void reportAdObject(AdStatsObject adBean) {
        String json = JSON.toJSONString(adBean, new ClassSerializer(adBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }


    /**
     * Merge order decides the final payload. The device snapshot comes first, then network, city
     * and time. The caller's fields are merged over those, and three more entries (a network
     * comparison flag, the network key again and a true flag) are put last. Since org.json put
     * replaces existing keys, those last three win over any same-named caller field.
     */
    private JSONObject buildEventJson(String eventName, JSONObject extra) throws JSONException {
        JSONObject params = new JSONObject(deviceInfo);
        String network = NetworkKeys.getNetworkKey(AdSdkManager.getApplication());
        params.put(StringDecoder.decode(""), network);

        // The user service is used without a null check here, unlike in putPositionFields. A
        // missing service raises NullPointerException, which sendEvent and sendEventAndUpload do
        // not catch.
        IUserService userService = ModuleService.getService(IUserService.class);
        WxUserLoginResult result = userService.getWxUserInfo();

        String cityName = null;
        if (result != null) {
            cityName = result.getCurrentCity();
        }

        // When there is no login result, cityName stays null, and org.json's put with a null value
        // removes the key instead of storing null, so the event simply lacks a city field.
        params.put(StringDecoder.decode(""), cityName);
        // java.sql.Timestamp.toString renders the current local time in the JDBC escape form
        // yyyy-mm-dd hh:mm:ss.fffffffff, so the time is sent as text, not epoch millis.
        Timestamp time = new Timestamp(System.currentTimeMillis());
        params.put(StringDecoder.decode(""), time.toString());
        StatisticsDataAUtils.mergeJson(extra, params);
        // The boolean written here is true only when the network key string equals one decoded
        // constant; any other network value yields false.
        params.put(StringDecoder.decode(""), network.equals(StringDecoder.decode("")));
        params.put(StringDecoder.decode(""), network);
        params.put(StringDecoder.decode(""), true);
        // In debug mode, events whose name starts with a decoded prefix are wrapped with only
        // their own fields, and all other events with the full merged payload, before being passed
        // to JsonUtils.formatJson.
        if (AdSdkManager.isDebug()) {
            JSONObject t = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                t.put(eventName, extra);
            }
            else {
                t.put(eventName, params);
            }
           JsonUtils.formatJson(t.toString());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return params;
    }

    /**
     * 上报广告请求数量统计信息
     *
     * @param adBean     广告信息
     * @param countAdCnt 广告数量
     */
    public static void reportAdRequestCount(StatisticsAdBean adBean, int countAdCnt) {
        // A null bean causes an early return with no event.
        if (adBean == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // Same flow as reportAdRequest but with the caller-supplied ad count; a failing put skips
        // the send because the send sits inside the try.
        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, params);

            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            // 请求耗时
            params.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            // 广告数量
            params.put(StringDecoder.decode(""), countAdCnt);
            // 广告扩展参数
            putEventData(params, adBean);

            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int i = 0;
        while (i < 0xa) {
            i++;
        }
    }

    /**
     * Has no null guard: putPositionFields catches only JSONException, so a null bean throws
     * NullPointerException to the caller. The three timing arguments are written unchanged as
     * longs.
     */
    public static void reportStrategyInfo(StatisticsAdBean adBean, long t, long t_readDbLimit, long t_readJsonLimit) {
        JSONObject params = new JSONObject();
        try {
            // 广告位信息
            putPositionFields(adBean, params);

            params.put(StringDecoder.decode(""), adBean.getSourceId());
            params.put(StringDecoder.decode(""), adBean.getPlacementId());
            params.put(StringDecoder.decode(""), adBean.getStgId());
            params.put(StringDecoder.decode(""), adBean.getStgName());
            params.put(StringDecoder.decode(""), adBean.getCrowdId());
            params.put(StringDecoder.decode(""), adBean.getAdModule());
            params.put(StringDecoder.decode(""), adBean.getAdModuleName());
            params.put(StringDecoder.decode(""), adBean.getStgType());
            params.put(StringDecoder.decode(""), adBean.getAdEcpm());
            params.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());
            params.put(StringDecoder.decode(""), adBean.getFillCount());
            params.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), adBean.getPriority());
            params.put(StringDecoder.decode(""), adBean.getWeight());
            params.put(StringDecoder.decode(""), adBean.getStratifyBestWaiting());
            params.put(StringDecoder.decode(""), t);
            params.put(StringDecoder.decode(""), t_readDbLimit);
            params.put(StringDecoder.decode(""), t_readJsonLimit);
            params.put(StringDecoder.decode(""), adBean.getSessionId());

            // Cache and current placement data follow; ids and priorities are always written,
            // while the ecpm values are written only when they differ from the -1.0 sentinel.
            params.put(StringDecoder.decode(""), adBean.isUseLocalStg());
            params.put(StringDecoder.decode(""), adBean.getCachePlacementId()); //缓存广告位ID
            params.put(StringDecoder.decode(""), adBean.getCacheSourceId()); //缓存广告资源id
            // -1.0 marks "no cached ecpm" and leaves the key out; any other value, including 0.0,
            // is reported.
            if (adBean.getCachePlacementEcpm() != -1.0) {
                params.put(StringDecoder.decode(""), adBean.getCachePlacementEcpm()); //缓存广告ecpm
            }
            params.put(StringDecoder.decode(""), adBean.getCachePlacementPriority()); //缓存广告位优先级
            params.put(StringDecoder.decode(""), adBean.getCurrentPlacementId()); //当前广告位ID
            params.put(StringDecoder.decode(""), adBean.getCurrentSourceId()); //当前广告资源id
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                params.put(StringDecoder.decode(""), adBean.getCurrentPlacementEcpm()); //当前广告ecpm
            }
            params.put(StringDecoder.decode(""), adBean.getCurrentPlacementPriority()); //当前广告位优先级
            // Cache time is reported only when strictly positive; zero or negative values omit the
            // key.
            if (adBean.getCacheTake() > 0) {
                params.put(StringDecoder.decode(""), adBean.getCacheTake()); //缓存耗时
            }
            // 限制配置
            params.put(StringDecoder.decode(""), adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                params.put(StringDecoder.decode(""), adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                params.put(StringDecoder.decode(""), adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                params.put(StringDecoder.decode(""), adBean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                params.put(StringDecoder.decode(""), adBean.getMSessionId());
            }
            // After the preload type, putLimitFields applies the same non-empty checks to the
            // limit data, and putEventData merges the bean's extras before the strategy event is
            // sent.
            params.put(StringDecoder.decode(""), adBean.getPreloadType());
            // 广告扩展参数
            putLimitFields(params, adBean);
            putEventData(params, adBean);

            // 上报请求策略信息
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 放入广告位数据以及附加通用参数
     */
    private static void putAdCommonFields(AdStatsBean adBean, JSONObject params) throws JSONException {
        // Counterpart of putPositionFields for AdStatsBean. It throws JSONException to its callers
        // instead of catching it, and its virtual-position fallback uses the position id, not the
        // ad position id as putPositionFields does.
        params.put(StringDecoder.decode(""), adBean.getPositionId());
        params.put(StringDecoder.decode(""), adBean.getAdPosId());
        params.put(StringDecoder.decode(""), adBean.getAdPosDbId());
        params.put(StringDecoder.decode(""), adBean.getAdPosName());
        params.put(StringDecoder.decode(""), adBean.getAdPositionType());
        params.put(StringDecoder.decode(""), adBean.getAdPositionTypeName());
        // When no virtual position id exists, the real position id and name fill the
        // virtual-position keys, so those keys are present either way.
        if (TextUtils.isEmpty(adBean.getvAdPosId())) {
            params.put(StringDecoder.decode(""), adBean.getPositionId());
            params.put(StringDecoder.decode(""), adBean.getAdPosName());
        } else {
            params.put(StringDecoder.decode(""), adBean.getvAdPosId());
            params.put(StringDecoder.decode(""), adBean.getvAdPosName());
        }
        params.put(StringDecoder.decode(""), adBean.getShowLimit());
        params.put(StringDecoder.decode(""), adBean.getEcpmLimit());
        params.put(StringDecoder.decode(""), adBean.getLoadMode());
        params.put(StringDecoder.decode(""), adBean.getSessionId());
        // Position count and load time are always added; nothing in this helper is optional except
        // the virtual-position choice.
        params.put(StringDecoder.decode(""), adBean.getAdPosCount());
        //请求时长
        params.put(StringDecoder.decode(""), adBean.getLoadTime());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void checkLaunch() {

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Delegates to SceneUtil.newSessionId and returns its result unchanged.
     */
    public static String newSessionId() {
        String str = SceneUtil.newSessionId();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return str;
    }

    /**
     * 放入广告数据以及附加通用参数
     */
    private static void putAdFields(StatisticsAdBean adBean, JSONObject params) {
        // 广告位信息
        putPositionFields(adBean, params);
        // Runs putPositionFields first, then adds ad-level fields. Optional string fields are
        // written only when non-empty, and numeric sentinels such as -1 are left out. SDK version
        // code and name are written as a pair only when the name is non-empty, and fill type and
        // fill position likewise only when the fill position is non-empty. JSONException is caught
        // here, so a failure leaves a partly filled object and the caller carries on.
        try {
            params.put(StringDecoder.decode(""), adBean.getSourceId());
            params.put(StringDecoder.decode(""), adBean.getPlacementId());
            // 中介渠道
            params.put(StringDecoder.decode(""), adBean.getMediation());
            // 中介渠道id
            params.put(StringDecoder.decode(""), adBean.getMediationId());
            // 广告脚本ID
            params.put(StringDecoder.decode(""), adBean.getStgId());
            // 广告脚本名称
            params.put(StringDecoder.decode(""), adBean.getStgName());
            // 广告人群ID
            params.put(StringDecoder.decode(""), adBean.getCrowdId());
            // 广告模块
            params.put(StringDecoder.decode(""), adBean.getAdModule());
            // 广告模块名称
            params.put(StringDecoder.decode(""), adBean.getAdModuleName());
            // 当前广告所使用的广告分层类型
            params.put(StringDecoder.decode(""), adBean.getStgType());

            // 最优请求等待的时长，-1 时不上报
            long bestWaitingTime = adBean.getStratifyBestWaiting();
            // -1 means no best-waiting time was recorded, so the key is omitted; 0 or any other
            // value is written.
            if (bestWaitingTime != -1) {
                params.put(StringDecoder.decode(""), bestWaitingTime);
            }

            // 广告主id
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                // Advertiser ids and the optional descriptive fields below are written only when
                // they are non-null and non-empty, so receivers must treat them as possibly
                // absent.
                params.put(StringDecoder.decode(""), adBean.getAderIds());
            }
            // 资源来源id
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                params.put(StringDecoder.decode(""), adBean.getAdFromId());
            }
            // 广告app name
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                params.put(StringDecoder.decode(""), adBean.getAdAppName());
            }
            // 广告app 包名
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                params.put(StringDecoder.decode(""), adBean.getAdAppPackageName());
            }
            // 广告app 开发者信息
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                params.put(StringDecoder.decode(""), adBean.getAdAppDeveloperName());
            }
            // 广告反射异常类名称
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                params.put(StringDecoder.decode(""), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                params.put(StringDecoder.decode(""), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                params.put(StringDecoder.decode(""), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                params.put(StringDecoder.decode(""), adBean.getAdDesc());
            }
            // The promotion product ecpm is an object type here; null omits the key.
            if (adBean.getPromotionPrdEcpm() != null) {
                params.put(StringDecoder.decode(""), adBean.getPromotionPrdEcpm());
            }

            // ecpm
            params.put(StringDecoder.decode(""), adBean.getAdEcpm());
            // The revealed ecpm is written next to the raw ecpm, and both are written whatever
            // their values.
            params.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());
            // 广告类型
            params.put(StringDecoder.decode(""), adBean.getAdType());
            // 广告样式名称
            String adStyleName = adBean.getAdStyleName();
            // The style name is optional, while the numeric style and mode that follow are always
            // written.
            if (!TextUtils.isEmpty(adStyleName)) {
                params.put(StringDecoder.decode(""), adStyleName);
            }

            // 广告样式
            params.put(StringDecoder.decode(""), adBean.getAdStyle());
            // 广告模式
            params.put(StringDecoder.decode(""), adBean.getAdMode());
            // 加载优先级
            params.put(StringDecoder.decode(""), adBean.getPriority());
            // 权重
            params.put(StringDecoder.decode(""), adBean.getWeight());
            // 会话 id
            params.put(StringDecoder.decode(""), adBean.getSessionId());
            // 广告请求的会话 id
            params.put(StringDecoder.decode(""), adBean.getReqSessionId());
            // 广告源的会话 id
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                // The source session id is optional, while the session id and the request session
                // id just above are always written, even when null or empty.
                params.put(StringDecoder.decode(""), adBean.getSourceSessionId());
            }
            // sdk版本相关数据
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                // 广告sdk版本
                params.put(StringDecoder.decode(""), adBean.getAdSdkVersionCode());
                // 广告sdk版本名称
                params.put(StringDecoder.decode(""), adBean.getAdSdkVersionName());
            }

            // 填充配置
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                // 填充类型
                params.put(StringDecoder.decode(""), adBean.getFillType());
                // 填充广告位ID
                params.put(StringDecoder.decode(""), adBean.getFillAdpos());
            }

            // The share flag is always written; the ecpm threshold is added only when
            // AdConfigManager reports ecpm enabled and also returns a non-null value, e.g. enabled
            // with a null value writes nothing.
            boolean isEcpmEnabled = AdConfigManager.isEcpmEnabled();
            params.put(StringDecoder.decode(""), adBean.isOpenShare());
            if (isEcpmEnabled) {
                //ecpm阈值上报
                Double ecpmValue = AdConfigManager.getEcpmValue();
                if (ecpmValue != null) {
                    params.put(StringDecoder.decode(""), ecpmValue.doubleValue());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Has no null guard and uses sendEvent, so this event goes only to AdRequestManager, never to
     * the third-party provider; a JSONException still lets the partial payload be sent.
     */
    public static void reportAdBeanEvent(AdStatsBean adBean) {
        JSONObject params = new JSONObject();
        try {
            putAdCommonFields(adBean, params);

            params.put(StringDecoder.decode(""), adBean.getBeanReqId());
            params.put(StringDecoder.decode(""), adBean.getBeanReqTimes());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The event is sent outside the try, so it goes out even when some puts failed.
        getInstance().sendEvent(StringDecoder.decode(""), params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportAdRequest(StatisticsAdBean statsAdBean) {
        // A null bean returns without any event.
        if (statsAdBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }

        // A request event is made of the ad fields, start and finish times, elapsed time and the
        // bean's extras; a failing put prevents the send.
        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(statsAdBean, params);

            // 开始请求时间
            params.put(StringDecoder.decode(""), statsAdBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), statsAdBean.getFinishRequestTime());
            // 耗时
            params.put(StringDecoder.decode(""), statsAdBean.getAdRequestTake());
            // 广告扩展参数
            putEventData(params, statsAdBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 上报广告位信息
     */
    public static void reportAdPosition(StatisticsAdBean adBean) {
        // Has no null guard. The whole ad config object from AdConfigManager is placed as a value,
        // and extra data is merged outside the try, so the event is sent even if a put failed.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), adBean.getAdPosId());
            params.put(StringDecoder.decode(""), adBean.getSessionId());
            params.put(StringDecoder.decode(""), AdConfigManager.getInstance().getAdConfig());
            params.put(StringDecoder.decode(""), AdSdkManager.getSceneAdParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 广告扩展参数
        putEventData(params, adBean);

        getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断错误码及错误信息是否在错误码集合中
     * @param ecode_s 错误码
     * @param errMsg 错误信息
     * @return 是否匹配
     */
    private static boolean matchesErrorCode(int ecode_s, String errMsg) {
        // Returns false when the code is not in the table. If the table entry is empty, it returns
        // true for any message, including null. If the entry contains the decoded separator, it is
        // split and each piece compared exactly with errMsg. Otherwise the whole entry must equal
        // errMsg. For example, code 200 with any message returns true, and a code absent from the
        // table returns false.
        boolean rs = false;
        if (errorMessages.containsKey(ecode_s)) {
            String errMsgs = errorMessages.get(ecode_s);
            if (TextUtils.isEmpty(errMsgs)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
            if (errMsgs != null) {
                if (errMsgs.contains(StringDecoder.decode(""))) {
                    // String.split treats the decoded separator as a regular expression, and the
                    // comparison is exact and case-sensitive, so surrounding spaces or different
                    // case prevent a match.
                    String[] split = errMsgs.split(StringDecoder.decode(""));
                    for (String msg : split) {
                        if (msg.equals(errMsg)) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            return true;
                        }
                    }
                } else {
                    // Single-message entries need exact equality; a null errMsg gives false
                    // because equals(null) is false.
                    rs = errMsgs.equals(errMsg);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return rs;
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        // Reached when the code is absent or when no split piece matched; rs is still false in
        // both cases.
        return rs;
    }

    /**
     * 写入广告展示结果的日志
     *
     * @param adBean  第三方广告信息
     * @param guaBean 点位信息
     * @param adCode  广告展示结果
     * @param errMsg  错误信息
     */
    public static void reportAdImpression(StatisticsAdBean adBean, AdStatsBean guaBean, int adCode, String errMsg) {
        // A null bean returns immediately; guaBean may be null and only adds point-of-use fields
        // when present.
        if (adBean == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, params);

            // 广告展示结果
            params.put(StringDecoder.decode(""), adCode);
            // The result code and message are always written; errMsg may be null, and org.json
            // then drops the key.
            params.put(StringDecoder.decode(""), errMsg);

            // 缓存池策略
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                params.put(StringDecoder.decode(""), adBean.getCachePoolStrWhenAdShow());
            }

            params.put(StringDecoder.decode(""), adBean.getImpressionType());
            params.put(StringDecoder.decode(""), adBean.getImpressionOrder());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            // The ad-pool position id is written only when non-null, as in the load and click
            // events.
            if (adBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            // 耗时
            params.put(StringDecoder.decode(""), adBean.getAdImpressionTake());
            // 缓存池广告ecpm
            if (adBean.getAdPoolCachePlacementEcpm() != -1.0) {
                // The -1.0 sentinel omits the cached-placement ecpm; any other value is sent.
                params.put(StringDecoder.decode(""), adBean.getAdPoolCachePlacementEcpm());
            }
            // 展示耗时，大于 0 时上报
            long cacheTake = adBean.getAdImpressingTake();
            // The impressing time is written only when above zero, so zero or negative
            // measurements leave the key out.
            if (cacheTake > 0) {
                params.put(StringDecoder.decode(""), cacheTake);
            }

            // 点位信息
            if (guaBean != null) {
                // Only a non-empty position id and a non-null request source are copied from the
                // point bean.
                if (!TextUtils.isEmpty(guaBean.getAdPosId())) {
                    params.put(StringDecoder.decode(""), guaBean.getAdPosId());
                }
                if (guaBean.getRequestSource() != null) {
                    params.put(StringDecoder.decode(""), guaBean.getRequestSource());
                }
            }
            // 今日展示次数
            params.put(StringDecoder.decode(""), adBean.getTodayImpTimes());
            // 累计展示次数
            params.put(StringDecoder.decode(""), adBean.getTotalImpTimes());

            // 广告扩展参数
            putEventData(params, adBean);

            // Result code 200 selects the first event name and every other code the second, e.g. a
            // failed show with code 40003 is sent under the failure event name.
            if (adCode == 200) {
                getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
            } else {
                getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 写入广告展示的日志
     *
     * @param adBean         第三方广告信息
     * @param materialUrl    广告素材链接
     * @param impressingTake 耗时
     * @param adPoolStr      缓存池信息
     */
    public static void reportAdShow(StatisticsAdBean adBean, String materialUrl, int impressingTake, String adPoolStr) {
        // A null bean returns without sending.
        if (adBean == null) {
            int i = 0;
            while (i < 0xa) {
                i++;
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, params);

            // The impressing time argument is always written; the pool string and material link
            // are written only when non-empty.
            params.put(StringDecoder.decode(""), impressingTake);
            if (!TextUtils.isEmpty(adPoolStr)) {
                params.put(StringDecoder.decode(""), adPoolStr);
            }
            // 放入广告素材链接
            if (!TextUtils.isEmpty(materialUrl)) {
                params.put(StringDecoder.decode(""), materialUrl);
            }
            // The cache-pool string recorded at show time is a separate optional field from the
            // adPoolStr argument.
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                params.put(StringDecoder.decode(""), adBean.getCachePoolStrWhenAdShow());
            }

            params.put(StringDecoder.decode(""), adBean.getImpressionType());
            params.put(StringDecoder.decode(""), adBean.getImpressionOrder());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            // 缓存池广告ecpm
            if (adBean.getAdPoolCachePlacementEcpm() != -1.0) {
                params.put(StringDecoder.decode(""), adBean.getAdPoolCachePlacementEcpm());
            }
            // 今日展示次数
            params.put(StringDecoder.decode(""), adBean.getTodayImpTimes());
            // 累计展示次数
            params.put(StringDecoder.decode(""), adBean.getTotalImpTimes());

            // 广告扩展参数
            putEventData(params, adBean);

            // Sent through sendEventAndUpload after the extras merge; a put failure skips the
            // send.
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 写入广告渠道请求的日志
     *
     * @param adBean  第三方广告信息
     * @param adCode  广告请求结果
     * @param errMsg  错误信息
     */

    public static void reportSourceRequest(StatisticsAdBean adBean, int adCode, String errMsg) {
        // The bean must not be null, and when it is, nothing happens. There are three outcomes.
        // Beans not flagged for source-request upload are never sent. Beans whose strategy type
        // equals a decoded value and whose priority differs from another decoded value are sent
        // only if matchesErrorCode accepts the code and message. Every other bean is sent.
        int i = 0;
        if (adBean == null) {
            while (i < 0xa) {


                i++;
            }

            return;
        }
        // 不需要上报时，仅在调试模式下格式化输出
        if(!adBean.isSourceRequestUpload()){
            // When upload is off, the full payload is still built in debug builds, wrapped with a
            // decoded label and formatted through JsonUtils, but nothing reaches AdRequestManager.
            if (AdSdkManager.isDebug()) {
                try {
                    JSONObject requestGuaParams = new JSONObject();
                    // 广告信息
                    putAdFields(adBean, requestGuaParams);
                    // 上报状态码
                    requestGuaParams.put(StringDecoder.decode(""), adCode);
                    // 上报状态信息
                    requestGuaParams.put(StringDecoder.decode(""), errMsg);
                    // 开始请求时间
                    requestGuaParams.put(StringDecoder.decode(""), adBean.getStartRequestTime());
                    // 请求结束时间
                    requestGuaParams.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                    // 耗时
                    requestGuaParams.put(StringDecoder.decode(""), adBean.getAdRequestTake());
                    // 服务端竞价请求耗时
                    if (adBean.getS2SRequestPriceTake() > 0) {
                        // The server-side bid and material times are included only when positive,
                        // in this debug branch and in both branches below.
                        requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestPriceTake());
                    }
                    // 服务端物料请求耗时
                    if (adBean.getS2SRequestMaterialTake() > 0) {
                        requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestMaterialTake());
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), requestGuaParams);
                    JsonUtils.formatJson(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // This return makes the upload flag a hard gate: nothing after this point runs for
            // beans with uploading turned off.
            return;
        }


        // 错误码不在错误码集合中时，不上报
        if (adBean.getStgType().equals(StringDecoder.decode(""))) {
            if (!StringDecoder.decode("").equals(adBean.getPriority())) {
                if (!matchesErrorCode(adCode, errMsg)) {
                    // A rejected result is still shown in debug builds through the same formatted
                    // payload, but it is never uploaded.
                    if (AdSdkManager.isDebug()) {
                        try {
                            JSONObject requestGuaParams = new JSONObject();
                            // 广告信息
                            putAdFields(adBean, requestGuaParams);
                            // 上报状态码
                            requestGuaParams.put(StringDecoder.decode(""), adCode);
                            // 上报状态信息
                            requestGuaParams.put(StringDecoder.decode(""), errMsg);
                            // 开始请求时间
                            requestGuaParams.put(StringDecoder.decode(""), adBean.getStartRequestTime());

                            // 请求结束时间
                            requestGuaParams.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                            // 耗时
                            requestGuaParams.put(StringDecoder.decode(""), adBean.getAdRequestTake());

                            // 服务端竞价请求耗时
                            if (adBean.getS2SRequestPriceTake() > 0) {
                                requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestPriceTake());
                            }
                            // 服务端物料请求耗时
                            if (adBean.getS2SRequestMaterialTake() > 0) {
                                requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestMaterialTake());
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            jsonObject.put(StringDecoder.decode(""), requestGuaParams);
                            JsonUtils.formatJson(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;

                }
            } else {
                StringDecoder.decode("");
            }
        }

        // Final path: the full source-request payload plus extras is built and sent through
        // sendEventAndUpload.
        JSONObject requestGuaParams = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, requestGuaParams);
            // 上报状态码
            requestGuaParams.put(StringDecoder.decode(""), adCode);
            // 上报状态信息
            requestGuaParams.put(StringDecoder.decode(""), errMsg);
            // 开始请求时间
            requestGuaParams.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            requestGuaParams.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            // 耗时
            requestGuaParams.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            // 服务端竞价请求耗时
            if (adBean.getS2SRequestPriceTake() > 0) {
                requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestPriceTake());
            }
            // 服务端物料请求耗时
            if (adBean.getS2SRequestMaterialTake() > 0) {
                requestGuaParams.put(StringDecoder.decode(""), adBean.getS2SRequestMaterialTake());
            }
            // 广告扩展参数
            putEventData(requestGuaParams, adBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), requestGuaParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void reportAdRewardTake(StatisticsAdBean adBean) {
        // A null bean causes an early return with nothing sent.
        if(adBean == null){
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The reward-time event carries the request count and type, start and finish times, and
        // the reward time; a failing put skips the send.
        JSONObject requestGuaParams = new  JSONObject();
        try{
            // 广告信息
            putAdFields(adBean,requestGuaParams);
            // 请求次数
            requestGuaParams.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            // 请求类型
            requestGuaParams.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            // 开始请求时间
            requestGuaParams.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            requestGuaParams.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            // 奖励耗时
            requestGuaParams.put(StringDecoder.decode(""), adBean.getAdRewardTake());
            // 广告扩展参数
            putEventData(requestGuaParams, adBean);

            getInstance().sendEventAndUpload(StringDecoder.decode(""), requestGuaParams);
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }



    /**
     * 简单事件上报处理
     */
    public static void reportSimpleEvent(String eventType, String eventStr){
        // The two strings are placed under two decoded keys, and the event is sent with sendEvent,
        // so it never reaches the third-party provider; it is sent even if a put failed.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), eventType);
            params.put(StringDecoder.decode(""), eventStr);

        }catch (JSONException e){
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), params);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * 上报：广告策略配置、请求的情况
     *
     * @param adBean 广告信息
     */
    public static void reportStrategyConfig(StatisticsAdBean adBean) {
        // Has no null guard. putLimitFields throws inside this try, so a failure there leaves the
        // limit fields out, but the extras merge and the send still run because they sit outside
        // the try.
        JSONObject params = new JSONObject();
        try {
            // 广告位信息
            putPositionFields(adBean, params);

            // 广告分层类型
            params.put(StringDecoder.decode(""), adBean.getStgType());
            // 脚本id
            params.put(StringDecoder.decode(""), adBean.getStgId());
            // 广告脚本名称
            params.put(StringDecoder.decode(""), adBean.getStgName());
            // Crowd and module ids sit beside the strategy id so configuration results can be
            // grouped by them.
            params.put(StringDecoder.decode(""), adBean.getCrowdId());
            params.put(StringDecoder.decode(""), adBean.getAdModule());
            params.put(StringDecoder.decode(""), adBean.getAdModuleName());
            // 配置请求结果码
            params.put(StringDecoder.decode(""), adBean.getConfigResultCode());
            // 配置请求结果信息
            params.put(StringDecoder.decode(""), adBean.getConfigResultMessage());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            // 耗时
            params.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            // 上报sessionId
            params.put(StringDecoder.decode(""), adBean.getSessionId());
            // The limit fields go last in the try, after the timing and session data.
            putLimitFields(params, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 广告扩展参数
        putEventData(params, adBean);

        getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Writes the limit strategy and the two limit lists only when non-empty, and passes
     * JSONException to the caller, unlike putAdFields and putPositionFields.
     */
    private static void putLimitFields(JSONObject params, StatisticsAdBean adBean) throws JSONException {
        // 上报限制信息
        if (!TextUtils.isEmpty(adBean.getLimitStg())){
            params.put(StringDecoder.decode(""), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0){
            params.put(StringDecoder.decode(""), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0){
            params.put(StringDecoder.decode(""), adBean.getLimitPlatform());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 写入广告关闭的日志
     *
     * @param adBean 第三方广告信息
     */
    public static void reportAdClose(StatisticsAdBean adBean) {
        // A null bean is ignored.
        if (adBean == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // The close event mirrors the reward event, but with the close time in place of the reward
        // time.
        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, params);

            // 请求次数
            params.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            // 请求类型
            params.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            // 关闭耗时
            params.put(StringDecoder.decode(""), adBean.getAdCloseTake());
            // 广告扩展参数
            putEventData(params, adBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 放入广告位数据以及附加通用参数
     */
    private static void putPositionFields(StatisticsAdBean adBean, JSONObject params) {
        // Writes position data and catches its own JSONException. When the virtual position id is
        // empty, the real ad position id and name fill the virtual keys. The position name is also
        // always written under its own key. A null user service or login result skips IP and city,
        // and a null IP or city removes that key because org.json drops null values.
        try {
            // 广告位相关数据
            params.put(StringDecoder.decode(""), adBean.getPositionId());
            // 广告位ID
            params.put(StringDecoder.decode(""), adBean.getAdPosId());
            // 广告位数据库ID
            params.put(StringDecoder.decode(""), adBean.getAdPosDbId());
            // 虚拟广告位ID，为空时使用广告位ID
            String virtualAdPositionId = adBean.getvAdPosId();
            // Fallback uses getAdPosId here, whereas putAdCommonFields falls back to
            // getPositionId.
            if (TextUtils.isEmpty(virtualAdPositionId)) {
                params.put(StringDecoder.decode(""), adBean.getAdPosId());
                params.put(StringDecoder.decode(""), adBean.getAdPosName());
            } else {
                params.put(StringDecoder.decode(""), virtualAdPositionId);
                params.put(StringDecoder.decode(""), adBean.getvAdPosName());
            }
            // 广告位名称
            params.put(StringDecoder.decode(""), adBean.getAdPosName());
            // 广告位类型
            params.put(StringDecoder.decode(""), adBean.getAdPositionType());
            // 广告位类型名称
            params.put(StringDecoder.decode(""), adBean.getAdPositionTypeName());
            // 广告位展示限制
            params.put(StringDecoder.decode(""), adBean.getShowLimit());
            // 广告位 ecpm 限制
            params.put(StringDecoder.decode(""), adBean.getEcpmLimit());
            // 广告配置
            params.put(StringDecoder.decode(""), AdConfigManager.getInstance().getAdConfig());
            // 是否支持打包
            params.put(StringDecoder.decode(""), AdSdkManager.getSceneAdParams().isSupportGroupPackages());
            // 加载模式
            params.put(StringDecoder.decode(""), adBean.getLoadMode());
            // 请求穿山甲广告时的ID
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {
                params.put(StringDecoder.decode(""), adBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {
                params.put(StringDecoder.decode(""), adBean.getPlacementRequestId());
            }
            IUserService userService = ModuleService.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxLoginRt = userService.getWxUserInfo();
                if (wxLoginRt != null) {
                    String ip = wxLoginRt.getCurrentIp();
                    String city = wxLoginRt.getCurrentCity();
                    params.put(StringDecoder.decode(""), ip);
                    params.put(StringDecoder.decode(""), city);
                }
            }
            // The loader's hash code is always written, which allows events from the same loader
            // object to be linked.
            params.put(StringDecoder.decode(""), adBean.getTargetAdWorkerHashCode()); // 广告加载者的HashCode
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Despite its name, this calls sendEvent, so the payload goes only to AdRequestManager and
     * never to the third-party provider, whatever the event id.
     */
    public static void sendEventAndUploadStatic(String eventId, JSONObject params){
        getInstance().sendEvent(eventId, params);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Has no null guard and uses sendEvent, so this event never reaches the third-party provider.
     * The payload is built from putAdCommonFields plus request, result, bid and retry data, and it
     * is sent even if some puts failed.
     */
    public static void reportAdBeanFull(AdStatsBean adBean) {
        JSONObject params = new JSONObject();
        try {
            // 广告位数据以及附加通用参数
            putAdCommonFields(adBean, params);

            params.put(StringDecoder.decode(""), adBean.getSourceKey());
            params.put(StringDecoder.decode(""), adBean.getRequestMode());
            // 请求时间
            params.put(StringDecoder.decode(""), adBean.getRequestTime());
            // 结果码
            params.put(StringDecoder.decode(""), adBean.getResultCode());
            // 留存耗时，大于 0 时上报
            long retainTake = adBean.getRetainTake();
            // The retain time is written only when strictly positive.
            if (retainTake > 0) {
                params.put(StringDecoder.decode(""), retainTake);
            }

            // 出价
            params.put(StringDecoder.decode(""), adBean.getBidPrice());

            params.put(StringDecoder.decode(""), adBean.getBidCount());

            // 重试次数，小于 0 时放入默认值
            int retryCount = adBean.getRetryCount();
            // A negative retry count is replaced by a decoded default string, so this key holds a
            // number for 0 and above and text otherwise, e.g. -1 sends the default and 2 sends 2.
            params.put(StringDecoder.decode(""), retryCount >= 0 ? retryCount : StringDecoder.decode(""));
            // 重试总次数，不大于 0 时为 -1
            int retryTimes = adBean.getRetryTimes();
            // Retry times of zero or less are normalized to -1, e.g. 0 becomes -1 and 3 stays 3.
            params.put(StringDecoder.decode(""), retryTimes <= 0 ? -1 : retryTimes);

            new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(adBean.getBidPrice())
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(adBean.getBidCount())
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .toString();

        }catch (JSONException e){
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportAdPlacement(StatisticsAdBean adBean, int impression) {
        // A null bean returns without sending.
        if (adBean == null) {
            if (67108864L > NameUtils.getTimeValue("", "")) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(adBean.getPlacementId()).append(StringDecoder.decode(""))
                .toString();

        // The impression argument is written as a string, not a number, after the ad fields and
        // timing.
        JSONObject params = new JSONObject();
        try {
            putAdFields(adBean, params);
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), adBean.getAdRequestTake());

            params.put(StringDecoder.decode(""), String.valueOf(impression));
            putEventData(params, adBean);
            // Sent with sendEventAndUpload after the extras merge; a put failure skips the send.
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * 上报广告点击
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        // Has no null guard: putAdFields catches only JSONException, so a null bean throws
        // NullPointerException before the send.
        JSONObject params = new JSONObject();
        try {

            putAdFields(adBean, params);

            // 请求次数
            params.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            // 请求类型
            params.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            // The ad-pool position id is optional, while the click time and install flag are
            // always written.
            if (adBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            params.put(StringDecoder.decode(""), adBean.getAdClickTake());
            // 是否安装了APP
            params.put(StringDecoder.decode(""), adBean.isInstall());

            // 广告扩展参数
            putEventData(params, adBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Merges the bean's extra JSON into the event object when present; the bean itself must be
     * non-null, since it is dereferenced before the check.
     */
    private static void putEventData(JSONObject guaParams, StatisticsAdBean adBean) {
        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJson(adBean.getEventDataJsonObject(), guaParams);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 上报广告位基本信息
     *
     * @param statsBean 广告基本信息
     */
    public static void reportAdBasic(AdStatsBean statsBean) {

        // Only the three position identifiers are sent, through sendEvent, so this event is never
        // forwarded to the third-party provider.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), statsBean.getPositionId());
            params.put(StringDecoder.decode(""), statsBean.getAdPosId());
            params.put(StringDecoder.decode(""), statsBean.getAdPosDbId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringDecoder.decode(""), params);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 上报激励视频奖励结果
     *
     * @param adBean 第三方广告信息
     */
    public static void reportAdRewardResult(StatisticsAdBean adBean) {
        // A null bean returns without sending.
        if (adBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // The reward result event has the same structure as reportAdRewardTake.
        JSONObject params = new JSONObject();
        try {
            // 广告信息
            putAdFields(adBean, params);
            // 请求次数
            params.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            // 请求类型
            params.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            // 开始请求时间
            params.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            // 请求结束时间
            params.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            // 奖励耗时
            params.put(StringDecoder.decode(""), adBean.getAdRewardTake());
            // 广告扩展参数
            putEventData(params, adBean);
            getInstance().sendEventAndUpload(StringDecoder.decode(""), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds the merged payload and passes it to AdRequestManager under the given type. A
     * JSONException from buildEventJson is swallowed, and the event is then dropped silently.
     */
    public void sendEvent(String eventType, JSONObject extra) {
        try {
            JSONObject eventJson = buildEventJson(eventType, extra);
            AdRequestManager.getInstance(AdSdkManager.getApplication()).reportEvent(eventType, eventJson);
        } catch (JSONException ignored) {
        }

        int i = 0;
        while (i < 0xa) {
            i++;
        }
    }

    /**
     * Same as sendEvent, but for two decoded event names the same JSONObject instance is also
     * passed to ThirdPartyStatisticsProvider after AdRequestManager has received it; all other
     * names stay local.
     */
    public void sendEventAndUpload(String eventType, JSONObject extra) {
        try {
            JSONObject params = buildEventJson(eventType, extra);
            AdRequestManager.getInstance(AdSdkManager.getApplication()).reportEvent(eventType, params);
            // 上传第三方
            if (eventType.equals(StringDecoder.decode("")) || eventType.equals(StringDecoder.decode(""))) {
                ThirdPartyStatisticsProvider.getInstance().execUpload(AdSdkManager.getApplication(), eventType, params);
            }
        } catch (JSONException ignored) {
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Holder class whose static field is created on first access with a null config, giving one
     * shared reporter created lazily.
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter2 instance = new AdStatisticsReporter2(null);
    }


}
