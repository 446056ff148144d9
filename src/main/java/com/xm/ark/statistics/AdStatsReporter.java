/*
 * Collects advertising and custom statistics events and routes them one of two ways. Ad request,
 * event and status reports go to AdStatisticsReporter. The other report methods build JSON
 * payloads and pass them through sendOrQueue, which uploads them via StatsNetController. While the
 * scene-ad service reports Android ID as disabled, sendOrQueue holds events in an in-memory list,
 * and flushPending(false) later replays that list and flushes the stat cache. A statically set
 * extra string rides along with the next reportWithExtra call only, and reportUroiAd separately
 * maps ad data onto UROI enums.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatCacheManager;
import unnamed.AdStatisticsReporter;
import unnamed.UroiAdInfo;
import unnamed.UroiReporter;
import unnamed.StatUploadConfig;

/**
 * 统计上报模块入口管理类
 */
public class AdStatsReporter {
    /**
     * Stored as the application context, so the singleton does not keep whichever Activity or
     * other context the first caller passed.
     */
    private Context appContext;
    private StatsNetController netController;
    private static AdStatsReporter instance;
    /**
     * Null until sendOrQueue first queues an event; holds events in arrival order until
     * flushPending replays them.
     */
    private List<PendingEvent> pendingEvents;

    private AdStatsReporter(Context context) {
        appContext = context.getApplicationContext();
        netController = new StatsNetController(appContext);
    }

    /**
     * Volatile so a value set on one thread is seen by reportWithExtra on another; it is consumed
     * by a single event and then reset to null.
     */
    private static volatile String pendingExtra;

    public static void setPendingExtra(String extra) {
        pendingExtra = extra;

    }

    /**
     * Double-checked locking builds the instance once. Only the context from the first call is
     * used, and later callers' contexts are ignored.
     */
    public static AdStatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }

        return instance;
    }

    /**
     * 广告请求，用于统计广告的填充率，例如 IPC_request、INCENTIVE_VIDEO_request等
     * @param sceneAdRequest
     * @param adDspSource
     * @param subPositionId
     * @param resultCode
     * @param extra
     */
    public void reportAdRequest(SceneAdRequest sceneAdRequest, String adDspSource, String subPositionId,
                                int resultCode, @Nullable Map<String, Object> extra, Map<String, Object> paramMap) {
        AdStatisticsReporter.getInstance(appContext).reportSceneAdResult(sceneAdRequest, adDspSource, subPositionId, resultCode, extra, paramMap);
    }

    /**
     * A JSONException is only logged, so a partly filled payload is still sent. The sub-position
     * id is registered just before it is checked, so any non-empty id passes the check.
     */
    public void reportEvent(String adDspSource, String subPositionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adDspSource);
            jsonObject.put(StringDecoder.decode(""), subPositionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendOrQueue(StringDecoder.decode(""), jsonObject);
        ActivityValidator.getInstance().registerActivity(subPositionId);
        ActivityValidator.getInstance().checkActivity(subPositionId);
    }

    public void reportAdEvent(String adDspSource, String subPositionId, String style, int result, @Nullable Map<String, Object> extra) {
        AdStatisticsReporter.getInstance(appContext).reportAdEvent(adDspSource, subPositionId, style, result, extra);
    }

    public void reportMap(String type, Map<?, ?> map){
        try {
            // Converts the map into a JSON object; any exception here, for example from a null
            // map, is logged and nothing is sent.
            JSONObject jo = new JSONObject(map);
            sendOrQueue(type, jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadLogs() {
        //执行上报逻辑
        StatCacheManager.getInstance(appContext).init(new StatUploadConfig().build());
    }



    /**
     * 上报UROI广告信息
     * @param adId 广告ID
     * @param ecpm ecpm值
     * @param adType 广告类型
     * @param adn
     * @param requestId
     */
    public void reportUroiAd(String adId, @NonNull String adType,
                             @NonNull UROIAdEnum.Operate operate, @NonNull String adn, @Nullable Double ecpm,
                             @Nullable String requestId) {
        // Returns without building anything unless the scene-ad service reports the UROI SDK as
        // initialised.
        IModuleSceneAdService sceneAdBiz = ModuleService.getService(IModuleSceneAdService.class);
        if (!sceneAdBiz.hasCsjUroiSdkInit()) {
            return;
        }
        UroiAdInfo.Builder uroiBuilder = new UroiAdInfo.Builder();
        uroiBuilder.setAdType(adType);
        uroiBuilder.setOperate(operate);


        // Compares adn against three fixed names in order; any other value, including null, maps
        // to ADN.other.
        UROIAdEnum.ADN uroiAdn;
        if (StringDecoder.decode("").equals(adn)) {
            uroiAdn = UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(adn)) {
            uroiAdn = UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(adn)) {
            uroiAdn = UROIAdEnum.ADN.baidu;
        } else {
            uroiAdn = UROIAdEnum.ADN.other;
        }
        uroiBuilder.setAdn(uroiAdn);

        uroiBuilder.setAdShow(operate == UROIAdEnum.Operate.ad_show);
        uroiBuilder.setAdId(adId);
        uroiBuilder.setSdkVersion(String.valueOf(sceneAdBiz.getSDKVersionCode()));
        // A request id is included only when it is non-empty, and then as its MD5 hash rather than
        // the raw value.
        if (!TextUtils.isEmpty(requestId)) {
            uroiBuilder.setRequestId(Md5Utils.MD5Encode(requestId));
        }
        // Price data is set only for clicks and shows. A null or zero ecpm gives unknown_price,
        // while ecpm 1.5 gives waterfall_target with ecpm "1.5". Other operations get no union
        // type.
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            if (ecpm == null || ecpm == 0) {
                uroiBuilder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                uroiBuilder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                uroiBuilder.setEcpm(String.valueOf(ecpm));
            }
        }
        uroiBuilder.build();
        // 与 UROI 上报共用同一把锁
        synchronized (UroiReporter.class) {}
    }

    /**
     * Does nothing when enable is true. When it is false, each queued event goes back through
     * sendOrQueue, then the list is cleared and the stat cache is flushed even if nothing was
     * queued.
     */
    public void flushPending(boolean enable) {
        if (!enable) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    sendOrQueue(event.eventName, event.payload);
                }
                pendingEvents.clear();
            }
            StatCacheManager.getInstance(appContext).flush();
        }
    }

    /**
     * Adds the pending extra only if it is non-empty and then clears it. The same JSON is also
     * passed to the third-party statistics provider for upload.
     */
    public void reportWithExtra(String eventName) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), eventName);
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(""), pendingExtra);
                pendingExtra = null;
            }

            sendOrQueue(StringDecoder.decode(""), json);
            com.xm.ark.statistics.third_party.ThirdPartyStatisticsProvider.getInstance().execUpload(appContext, StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs an event name with its payload so a held event can later be replayed unchanged.
     */
    private class PendingEvent {
        String eventName;
        JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.eventName = name;
            this.payload = payload;
        }
    }

    /**
     * sceneSdk 调用广告请求
     *
     * @param sceneAdRequest
     * @param adDspSource
     * @param subPositionId
     * @param resultCode
     * @param extra
     * @param paramMap
     */
    public void reportSceneRequest(SceneAdRequest sceneAdRequest, String adDspSource,
                                   String subPositionId, int resultCode,
                                   @Nullable Map<String, Object> extra, Map<String, Object> paramMap) {
        AdStatisticsReporter.getInstance(appContext).reportSceneAdRequest(sceneAdRequest, adDspSource, subPositionId, resultCode, extra, paramMap);
    }


    public void reportStat(int type, String state, String adDspSource, String subPositionId, String stat) {
        AdStatisticsReporter.getInstance(appContext).reportStatus(type, state, adDspSource, subPositionId, stat);
    }


    /**
     * The type is required: an empty type returns without sending. Extra and name are added only
     * when they are non-empty.
     */
    public void reportThreeFields(String name, String type, String extra) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), type);
            if (!TextUtils.isEmpty(extra)) jo.put(StringDecoder.decode(""), extra);
            if (!TextUtils.isEmpty(name)) jo.put(StringDecoder.decode(""), name);
            sendOrQueue(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportSingle(String type) {
        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), type);
            sendOrQueue(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values go under fixed keys; a JSONException is only logged, and the payload is sent
     * anyway.
     */
    public void reportKeyValue(String y, String x) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), y);
            jo.put(StringDecoder.decode(""), x);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendOrQueue(StringDecoder.decode(""), jo);
    }

    public void sendOrQueue(String eventName, JSONObject payload) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        // Checked on every call, so whether an event is held or uploaded depends on the service
        // state at that moment.
        if(service.isDisableAndroidId()) {
            if(pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            pendingEvents.add(new PendingEvent(eventName, payload));
            return;
        }

        // Returns immediately; the upload runs later on a worker thread.
        netController.uploadAsync(eventName, payload);
    }
}
