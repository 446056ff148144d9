/*
 * Builds ad statistics events and uploads them. The three public report methods each fix a type
 * code and pass to reportEvent. reportEvent builds a JSONObject from the ad ids, status, request
 * entrance and source, caller extras, the user's city and the show and click counts. It then picks
 * an event name by type, lifts a nested extra object to the top level and hands the payload to
 * ThirdPartyStatisticsProvider. One lazily created instance holds the application context and an
 * AdStatusCache.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报
 *
 */
public class AdStatisticsReporter {

    /**
     * Holds the application context, not the caller's context, so that the long-lived singleton
     * never keeps an Activity alive.
     */
    private Context appContext;
    private AdStatusCache cacheStore;

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AdStatisticsReporter instance;

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static AdStatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatisticsReporter.class) {
                if (instance == null) {
                    instance = new AdStatisticsReporter(context);
                }
            }
        }
        return instance;
    }

    private AdStatisticsReporter(Context context) {
        appContext = context.getApplicationContext();
        cacheStore = new AdStatusCache(context.getApplicationContext());
    }

    /**
     * 上报广告请求事件
     */
    public void reportSceneAdRequest(SceneAdRequest sceneAdRequest, String extendPlatformId, String adId, int status, Map<String, Object> extraMap, Map<String, Object> sdkRequestExtraInfo) {
        // Request events use type code 0 and carry the request object, so entrance and source are
        // included.
        reportEvent(
                sceneAdRequest.getAdProductId(),
                extendPlatformId,
                adId,
                status,
                0,
                sceneAdRequest,
                extraMap,
                sdkRequestExtraInfo
        );
    }


    /**
     * 上报结果事件
     */
    public void reportSceneAdResult(SceneAdRequest sceneAdRequest, String extendPlatformId, String adId, int status, Map<String, Object> extraMap, Map<String, Object> sdkRequestExtraInfo) {
        // Result events differ from request events only in type code 1.
        reportEvent(
                sceneAdRequest.getAdProductId(),
                extendPlatformId,
                adId,
                status,
                1,
                sceneAdRequest,
                extraMap,
                sdkRequestExtraInfo
        );
    }

    /**
     * 上报流水事件
     */
    public void reportAdEvent(String sceneAdId, String extendPlatformId, String adId, int status, Map<String, Object> extraMap) {
        // Flow events use type code 3 and have no request object or SDK extra map, so entrance and
        // source are left out.
        reportEvent(
                sceneAdId,
                extendPlatformId,
                adId,
                status,
                3,
                null,
                extraMap,
                null
        );
    }

    /**
     * Fills the payload first and names the event afterwards; a type the switch does not list
     * leaves eventName empty, and nothing is uploaded.
     */
    private void reportEvent(String sceneAdId,
                             String extendPlatformId,
                             String adId,
                             int status,
                             int type, SceneAdRequest sceneAdRequest, Map<String, Object> extraMap, Map<String, Object> sdkRequestExtraInfo) {
        String eventName = "";
        JSONObject jsonObject = new JSONObject();

        // A null or non-numeric sceneAdId is recorded as -1; for example "102" gives 102 and "abc"
        // gives -1.
        int sceneAdIdInt = -1;
        try {
            sceneAdIdInt = Integer.parseInt(sceneAdId);
        } catch (Exception exception) {
        }

        try {
            jsonObject.put(StringDecoder.stringDecode(""), sceneAdIdInt);
            jsonObject.put(StringDecoder.stringDecode(""), extendPlatformId);
            jsonObject.put(StringDecoder.stringDecode(""), type);
            jsonObject.put(StringDecoder.stringDecode(""), adId);
            // Status values of zero or below are written as an empty string; for example 7 gives
            // "7" and 0 gives "".
            jsonObject.put(StringDecoder.stringDecode(""), status > 0 ? String.valueOf(status) : "");
            jsonObject.put(StringDecoder.stringDecode(""), StringDecoder.stringDecode(TextUtils.equals(extendPlatformId, StringDecoder.stringDecode("")) ? "" : ""));
            if (sceneAdRequest != null) {
                jsonObject.put(StringDecoder.stringDecode(""), sceneAdRequest.getActivityEntrance());
                jsonObject.put(StringDecoder.stringDecode(""), sceneAdRequest.getActivitySource());
            }

            // Caller extras are put after the fixed fields, so an extra with the same key replaces
            // that field.
            if (extraMap != null) {
                for (Map.Entry<String, Object> item : extraMap.entrySet()) {
                    jsonObject.put(item.getKey(), item.getValue());
                }
            }

            // A non-null caller map is written into directly, so the city entry below stays in the
            // caller's map.
            if (sdkRequestExtraInfo == null) {
                sdkRequestExtraInfo = new HashMap<>();
            }

            WxUserLoginResult timUserInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
            String cityCode = null;
            // cityCode stays null when no WeChat user info is available.
            if (timUserInfo != null) {
                cityCode = timUserInfo.getCurrentCity();
            }
            sdkRequestExtraInfo.put(StringDecoder.stringDecode(""), cityCode);

            JSONObject sdkRequestExtraInfoJSONObj = new JSONObject(sdkRequestExtraInfo);
            jsonObject.put(StringDecoder.stringDecode(""), sdkRequestExtraInfoJSONObj);

            ISdkConfigService sdkConfigService = ModuleService.getService(ISdkConfigService.class);

            int adShowTime = sdkConfigService.getAdShowTimes(appContext);
            // The show and click counts are added only when positive, so a count of zero leaves
            // its key out.
            if (adShowTime > 0) {
                jsonObject.put(StringDecoder.stringDecode(""), adShowTime);
            }

            int adClickTime = sdkConfigService.getAdClickTimes(appContext);
            if (adClickTime > 0) {
                jsonObject.put(StringDecoder.stringDecode(""), adClickTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (type) {
            case 0:
                eventName = StringDecoder.stringDecode("");
                break;
            case 1:
                eventName = StringDecoder.stringDecode("");
                break;
            case 3:
                eventName = StringDecoder.stringDecode("");
                break;
            case 4:
                eventName = StringDecoder.stringDecode("");
                break;
            case 5:
                eventName = StringDecoder.stringDecode("");
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(eventName)) {
            //将嵌套对象中的字段移到顶层
            JSONObject extraJsonObject = jsonObject.optJSONObject(StringDecoder.stringDecode(""));
            if (extraJsonObject != null) {
                jsonObject.remove(StringDecoder.stringDecode(""));

                Iterator<String> iterator = extraJsonObject.keys();
                try {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object object = extraJsonObject.opt(key);
                        jsonObject.put(key, object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Uploads happen on the calling thread through the provider's shared instance.
            ThirdPartyStatisticsProvider.getInstance().execUpload(appContext, eventName, jsonObject);
        }
    }

    public void reportStatus(int sceneAd, String sdk, String extendPlatformId, String event, String unitId) {
        Objects.requireNonNull(cacheStore);
    }
}
